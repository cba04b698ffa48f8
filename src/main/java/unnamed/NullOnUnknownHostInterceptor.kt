package unnamed

import java.net.UnknownHostException
import okhttp3.Interceptor
import okhttp3.Response

class NullOnUnknownHostInterceptor : Interceptor {
    /**
     * An unresolvable host is rethrown as its lookup error, never turned into null;
     * other exceptions still propagate.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val r =
            try {
                chain.proceed(chain.request())
            } catch (u: UnknownHostException) {
                throw u
            }
        return r!!
    }
}
