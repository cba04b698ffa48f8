package unnamed

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An alert or a stop loss / take profit limit as the API sends it (InvestmentAlertMapper makes an InvestmentAlert2 of it). */
data class InvestmentAlert(
    @SerializedName("id")
    val id: Long,
    @SerializedName("type")
    val type: Int,
    @SerializedName("value")
    val value: Double,
    @SerializedName("repeat")
    val repeat: Boolean,
    @SerializedName("direction")
    val direction: Int?,
    @SerializedName("target_equity")
    val targetEquity: Double
) : Serializable
