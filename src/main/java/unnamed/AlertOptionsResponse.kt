package unnamed

import com.google.gson.annotations.SerializedName

/** Answer of OPTIONS .../alerts/: the limits for alerts, stop loss and take profit. */
data class AlertOptionsResponse(
    @SerializedName("options")
    val options: Options
) {
    data class Options(
        @SerializedName("max_per_investment")
        val maxPerInvestment: Int,
        @SerializedName("sl_min")
        val slMin: Int,
        @SerializedName("sl_max")
        val slMax: Int,
        @SerializedName("tp_min")
        val tpMin: Int
    )
}
