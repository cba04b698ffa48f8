/*
 * Gson-mapped trading limits, whose snake_case JSON keys map to camelCase fields through
 * SerializedName.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TradingOptions(
    @SerializedName("max_per_investment") val maxPerInvestment: Int,
    @SerializedName("sl_max") val slMax: Int,
    @SerializedName("sl_min") val slMin: Int,
    @SerializedName("tp_min") val tpMin: Int,
) {
    /**
     * Labels itself Options rather than using the class name.
     */
    override fun toString(): String {
        return "Options(maxPerInvestment=$maxPerInvestment, slMax=$slMax, slMin=$slMin, tpMin=$tpMin)"
    }
}
