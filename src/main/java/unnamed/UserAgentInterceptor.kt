/*
 * OkHttp interceptor that sets a fixed User-Agent on every request passing through it.
 */
package unnamed

import okhttp3.Interceptor
import okhttp3.Response

object UserAgentInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()

        // header replaces any existing User-Agent instead of adding a second one. As a network
        // interceptor, it also overrides the value OkHttp adds by default.
        requestBuilder.header("User-Agent", "st-android")

        val request = requestBuilder.build()

        return chain.proceed(request)
    }

}
