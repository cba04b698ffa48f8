/*
 * Gson-mapped feature settings; amount stays a string and abStartVersion may be null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class FeatureAverageDepositData(
    @SerializedName("ab_start_version") val abStartVersion: String?,
    @SerializedName("amount") val amount: String,
    @SerializedName("chart_enabled") val chartEnabled: Boolean
)
