package unnamed

import okhttp3.Interceptor
import okhttp3.Response

class NullOnUnknownHostInterceptor : Interceptor {
    /**
     * An unresolvable host propagates as its lookup error, never turned into null, like any other
     * exception.
     */
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
