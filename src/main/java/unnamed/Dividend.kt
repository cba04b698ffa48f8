/*
 * Serializable dividend record holding an amount and a timestamp, with Gson field names fixed.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

data class Dividend(
    @SerializedName("amount") val amount: Double,
    @SerializedName("timestamp") val timestamp: Date
) : Serializable
