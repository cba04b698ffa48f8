package unnamed

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * Parsed by Gson. The alternate keys let payloads that use "price", "instrument" or "datetime"
 * fill the same properties. A missing numeric key reads as zero, matching the 0f defaults.
 * reopenedFrom holds a nested trade of this same type.
 */
data class TradeData(
    /** идентификатор ордера */
    @SerializedName("order_id")
    val orderId: Long,
    /** объем сделки */
    @SerializedName("size")
    val size: Float = 0f,
    /** цена открытия */
    @SerializedName(value = "open_price", alternate = ["price"])
    val openPrice: Float?,
    /** текущая цена */
    @SerializedName("current_price")
    val currentPrice: Float?,
    /** цена закрытия */
    @SerializedName("close_price")
    val closePrice: Float?,
    /** инструмент */
    @SerializedName(value = "symbol", alternate = ["instrument"])
    val instrument: String?,
    /** тип сделки */
    @SerializedName("trade_type")
    val tradeType: String?,
    /** номер счета */
    @SerializedName("account")
    val account: Int,
    /** время и дата открытия */
    @SerializedName(value = "open_datetime", alternate = ["datetime"])
    val openDateTime: Date?,
    /** время и дата закрытия */
    @SerializedName("close_datetime")
    val closeDateTime: Date?,
    /** своп */
    @SerializedName("swap")
    val swap: Float = 0f,
    /** прибыль */
    @SerializedName("profit")
    val profit: Float = 0f,
    /** коэффициент */
    @SerializedName("coefficient")
    val coefficient: Float = 0f,
    /** сделка, из которой переоткрыта эта */
    @SerializedName("reopened_from")
    val reopenedFrom: TradeData?,
)
