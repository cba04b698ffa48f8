/*
 * Gson-mapped investment alert; each property reads from and writes to the JSON key named in its
 * SerializedName annotation, for example target_equity.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class InvestmentAlertData(
    @SerializedName("type")
    val type: Int,
    @SerializedName("value")
    val value: Double,
    @SerializedName("repeat")
    val repeat: Boolean,
    @SerializedName("stop")
    val stop: Boolean,
    @SerializedName("id")
    val id: Long,
    @SerializedName("target_equity")
    val targetEquity: Double,
    @SerializedName("direction")
    val direction: Int
)
