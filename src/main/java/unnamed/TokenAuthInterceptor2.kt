/*
 * OkHttp interceptor that copies each outgoing request and adds JSON Accept and Content-Type
 * headers. When the subclass's getToken returns non-null, it also adds an Authorization header,
 * then sends the copy on.
 */
package unnamed

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

abstract class TokenAuthInterceptor2 : Interceptor {
    abstract fun getToken(): String?

    override fun intercept(chain: Interceptor.Chain): Response {
        // The cast throws ClassCastException if the chain is not a RealInterceptorChain.
        val interceptorChain = chain as RealInterceptorChain
        val requestBuilder = interceptorChain.request().newBuilder()
        // addHeader appends, so a request that already has these headers ends up with both values.
        requestBuilder.addHeader("Accept", "application/json")
        requestBuilder.addHeader("Content-Type", "application/json")
        // A null token sends no Authorization header; a token of abc gives "JWT abc".
        getToken()?.let { token -> requestBuilder.addHeader("Authorization", "JWT $token") }
        return interceptorChain.proceed(requestBuilder.build())
    }
}
