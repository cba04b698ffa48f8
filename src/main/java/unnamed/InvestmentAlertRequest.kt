/*
 * Gson request for an investment alert: a numeric value and an integer type, with repeat, stop and
 * limit flags that all default to false.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class InvestmentAlertRequest(
    @SerializedName("value")
    val value: Double,
    @SerializedName("type")
    val type: Int,
    @SerializedName("repeat")
    val repeat: Boolean = false,
    @SerializedName("stop")
    val stop: Boolean = false,
    @SerializedName("is_limit")
    val isLimit: Boolean = false
)
