package unnamed

import java.net.UnknownHostException
import okhttp3.Interceptor
import okhttp3.Response

class NullOnUnknownHostInterceptor : Interceptor {
    /**
     * Only an unresolvable host turns into null, which OkHttp refuses as an interceptor's answer;
     * other exceptions still propagate.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val r =
            try {
                chain.proceed(chain.request())
            } catch (u: UnknownHostException) {
                null
            }
        return r!!
    }
}
