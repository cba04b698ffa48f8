/*
 * Alert update payload whose nullable value, type, repeat and stop fields Gson names as shown.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class UpdateInvestmentAlertRequest(
    @SerializedName("value")
    val value: Double?,
    @SerializedName("type") val type: Int?,
    @SerializedName("repeat") val repeat: Boolean? = null,
    @SerializedName("stop") val stop: Boolean? = null
)
