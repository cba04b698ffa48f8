/*
 * OkHttp interceptor that passes responses through unchanged and catches only ApiException, so
 * other exceptions reach the caller unlogged.
 */
package unnamed

import okhttp3.Interceptor
import okhttp3.Response

/* Reports API exceptions raised further down the chain, then rethrows them. */
class ApiErrorLoggingInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Kept in a local so its URL can still be logged when proceed throws and no response
        // exists.
        val request = chain.request()
        try {
            return chain.proceed(request)
        } catch (apiException: ApiException) {
            Analytics.error("Unexpected API Exception", apiException,
                "url", request.url.toString(),
                "status_code", apiException.statusCode,
                    "code", apiException.code.toString())
            throw apiException
        }
    }
}
