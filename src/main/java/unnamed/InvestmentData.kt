/*
 * Gson data classes that mirror one JSON investment record and its nested objects, with each
 * @SerializedName naming the JSON key that fills the Kotlin property. InvestmentData holds the
 * main record, and CoefficientChangeData fills its coefficient_change field. ActionStatus is a
 * separate shape whose data field carries a TradesResult.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Property names often differ from their keys (the "investment" key fills id, "sltp" fills
 * protectionLevel). Renaming a property is therefore safe, but editing an annotation changes which
 * JSON key is read. Nullable properties with defaults can be left out when constructing the class
 * in Kotlin.
 */
data class InvestmentData(
    @SerializedName("investment")
    val id: Long,

    @SerializedName("currency")
    val currency: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("investment_amount")
    val amount: Double,

    @SerializedName("equity")
    val equity: Float,

    @SerializedName("commission_floating")
    val commissionFloating: Double? = null,

    @SerializedName("commission_total")
    val commissionTotal: Double? = null,

    @SerializedName("coefficient")
    val coefficient: Double? = null,

    @SerializedName("coefficient_change")
    val coefficientChange: CoefficientChangeData? = null,

    @SerializedName("open_trades")
    val openTrades: Short,

    @SerializedName("profitability")
    val profitability: Long,

    @SerializedName("status")
    val status: Int,

    @SerializedName("datetime")
    val dateTime: Date,

    @SerializedName("manager")
    val manager: ManagerData,

    @SerializedName("financial_result")
    val financialResult: Double?,

    @SerializedName("archived_datetime")
    val archivedTime: Date? = null,

    @SerializedName("alerts")
    val alerts: List<InvestmentAlert>?,

    @SerializedName("sltp")
    val protectionLevel: ProtectionLevel?,

    @SerializedName("stop_mode")
    val stopMode: Investment.StopMode?,

    @SerializedName("dividends")
    val dividends: Double? = null,

    @SerializedName("last_dividend")
    val lastDividend: Dividend? = null,

    @SerializedName("proportional")
    val proportionalCopying: Boolean,

    @SerializedName("subscriptions")
    val subscriptions: List<PushSubscription>? = null,
) {
    // Keeps the coefficient's previous value, when it changed and a raw integer reason code, which
    // is never mapped to named values here.
    data class CoefficientChangeData(
        @SerializedName("prev_value")
        val previousValue: Double,

        @SerializedName("datetime")
        val date: Date,

        @SerializedName("reason")
        val reason: Int,

        @SerializedName("significant_change")
        val isSignificant: Boolean
    )

    // Keyed by the "uuid" field; message and data may be absent, while state and code are non-null
    // strings.
    data class ActionStatus(
        @SerializedName("state")
        val state: String,

        @SerializedName("uuid")
        val uid: String,

        @SerializedName("datetime")
        val datetime: Date,

        @SerializedName("message")
        val message: String? = null,

        @SerializedName("data")
        val data: TradesResult? = null,

        @SerializedName("code")
        val code: String,
    )

    // When the class is built in Kotlin without a trades argument, the list defaults to empty
    // rather than null.
    data class TradesResult(
        @SerializedName("trades")
        val trades: List<TradeData> = emptyList(),
    )
}
