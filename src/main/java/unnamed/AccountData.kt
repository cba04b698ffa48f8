/*
 * Gson-mapped account record; the JSON key "id" is read into number, the other keys map to fields
 * of the same name.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.util.Date

data class AccountData(
        @SerializedName("id") val number: Long,
        @SerializedName("currency") val currency: String,
        @SerializedName("balance") val balance: Float,
        @SerializedName("created") val created: Date

)
