package unnamed

import com.google.gson.annotations.SerializedName

/** Change of an alert or of a stop loss / take profit limit (isLimit); null fields stay as they are. */
data class InvestmentAlertRequest2(
    @SerializedName("value")
    val value: Double?,
    @SerializedName("type")
    val type: Int?,
    @SerializedName("repeat")
    val repeat: Boolean?,
    @SerializedName("is_limit")
    val isLimit: Boolean = false
)
