/*
 * OkHttp interceptor that, for each request, reads the view model's agent id. If that id is
 * non-null and not blank, it proceeds with a rebuilt copy of the request carrying the id as
 * X-Agent-ID. Otherwise the original request passes through unchanged.
 */
package unnamed

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/*Add Agent ID to request header. Key:X-Agent-ID header:<AgentID>.
 */

class AgentIdInterceptor(val viewModel: AppsFlyerViewModel) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        viewModel.agentId
            ?.takeUnless { it.isBlank() }
            ?.let { agentId ->
                request =
                    chain.request().newBuilder().apply {
                        addHeader("X-Agent-ID", agentId)
                    }.build()
            }
        return chain.proceed(request)
    }
}
