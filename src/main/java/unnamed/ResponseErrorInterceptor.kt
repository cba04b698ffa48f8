package unnamed

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * Turns every response with a status outside 200..299 into an API error built from the status code and the body text.
 */
class ResponseErrorInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        val responseCode = response.code
        if (responseCode < 200 || responseCode > 299) {
            // The body text is read in full to build the error; a missing body gives null text.
            val body: ResponseBody? = response.body
            throw ApiErrorFactory.INSTANCE.create(responseCode, body?.string())

        }
        return response
    }
}
