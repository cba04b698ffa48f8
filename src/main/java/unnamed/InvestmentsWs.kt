package unnamed

import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The live sockets of the investment back end: portfolio equity, the open trades of strategies and
 * investments. Each getter call builds its own client; the equity socket is shared.
 */
class InvestmentsWs(
    private val httpClient: OkHttpClient,
    private val url: String = BackendUrls.webSocket
) {

    val portfolioEquity: WebSocketClient by lazy { create() }

    fun getStrategyOpenTrades(): WebSocketClient = create()

    fun getInvestmentsIncomeLive(): WebSocketClient = create()

    private fun create(): WebSocketClient =
        RxWebSocketClient.create(httpClient, Request.Builder().url(url).build(), RETRY_COUNT)

    companion object {
        private const val RETRY_COUNT = 3
    }
}
