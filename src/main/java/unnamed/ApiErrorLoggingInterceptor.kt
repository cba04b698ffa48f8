package unnamed

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

/* Reports API exceptions raised further down the chain, then rethrows them. */
class ApiErrorLoggingInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The cast throws ClassCastException if given any other Chain implementation.
        val realChain = chain as RealInterceptorChain
        val request = realChain.request()
        try {
            val response = realChain.proceed(request)

            return response
        } catch (apiException: ApiException) {
            // Only ApiException is reported here; other exceptions pass through unlogged.
            Analytics.error("Unexpected API Exception", apiException,
                "url", request.url.toString(),
                "status_code", apiException.statusCode,
                    "code", apiException.code.toString())
            // Rethrown so callers still see the failure.
            throw apiException
        }
    }
}
