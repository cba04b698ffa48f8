/*
 * Gson record pairing an account number with a starred value and a timestamp, each read from its
 * JSON key.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.util.Date

data class StarredAccountData(@JvmField @SerializedName("account") val account: Long,
                              @JvmField @SerializedName("starred") val starred: Int,
                              @JvmField @SerializedName("datetime") val dateTime: Date)
