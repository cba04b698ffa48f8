/*
 * Socket message for the portfolio-updates subscribe action, with a single float payload under
 * "data". The nested converter turns a message's data node into a Portfolio using the shared
 * SocketMessage Gson.
 */
package unnamed

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

class PortfolioUpdatesSubscription : SocketMessage<PortfolioUpdatesSubscription.PortfolioData>(SocketMessage.ACTION_PORTFOLIO_UPDATES_SUBSCRIBE) {
    data class PortfolioData(
        @SerializedName("data") val data: Float
    )

    class PortfolioConverter : SocketMessage.DataSocketMessage<Portfolio>(SocketMessage.ACTION_PORTFOLIO_UPDATES_SUBSCRIBE) {

        override fun convert(dataNode: JsonElement): Portfolio =
            SocketMessage.gson.fromJson(dataNode, Portfolio::class.java)
    }
}
