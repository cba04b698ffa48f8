/*
 * OkHttp interceptor: for requests whose encoded path contains deposit/confirm, it logs the method
 * and URL and adds appsflyerid and OS headers. Every request then proceeds down the chain.
 */
package unnamed

import okhttp3.Interceptor
import okhttp3.Response

class RevenueInterceptor(val viewModel: AppsFlyerViewModel) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        if (request.url.encodedPath.contains("deposit/confirm")) {
            Logger.log(
                this,
                "MiralioRevenueInterceptor::setHeaders: {} {}",
                request.method,
                request.url
            )
            // header replaces any existing value, and a null appsFlyerId is sent as an empty
            // value.
            request = request.newBuilder()
                .header("appsflyerid", viewModel.appsFlyerId ?: "")
                .header("OS", "Android")
                .build()
        }
        return chain.proceed(request)
    }
}
