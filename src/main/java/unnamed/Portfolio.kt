/*
 * Holds a portfolio snapshot parsed with Gson, each property bound to its snake_case JSON key
 * through SerializedName, with nested investments and, inside each, its orders.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class Portfolio(
    @SerializedName("session_id")
    val sessionId: String,
    @SerializedName("total_equity")
    val totalEquity: Float = 0F,
    @SerializedName("investment_amount")
    val investmentAmount: Double = 0.0,
    @SerializedName("investment_count")
    val investmentCount: Int = 0,
    @SerializedName("investments")
    val investments: List<InvestmentLive> = emptyList()
) {

    /**
     * The equity and orders properties are var, so they can be replaced after parsing, while id,
     * state and commission stay fixed.
     */
    data class InvestmentLive(
        @SerializedName("id")
        val id: Long,
        @SerializedName("state")
        val state: Int? = null,
        @SerializedName("equity")
        var equity: Float? = null,
        @SerializedName("commission_floating")
        val commissionFloating: Double? = null,
        @SerializedName("orders")
        var orders: List<OrderLive>? = null
    )

    /**
     * The profit, volume and closePrice properties may change after parsing, and closePrice alone
     * is optional.
     */
    data class OrderLive(
        @SerializedName("id")
        val id: Long,
        @SerializedName("state")
        val state: Int,
        @SerializedName("swap")
        val swap: Float,
        @SerializedName("profit")
        var profit: Float,
        @SerializedName("volume")
        var volume: Float,
        @SerializedName("close_price")
        var closePrice: Float? = null
    )

}
