/*
 * Gson-mapped profile of a manager, with each property bound to the JSON key in its
 * @SerializedName. Nullable properties accept keys that may be missing or null, while name, photo,
 * country and swap_free are declared non-null.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.util.Date

data class ManagerData(
    @SerializedName("name") val name: String,
    @SerializedName("account") val account: Long?,
    @SerializedName("leverage") val leverage: Int?,
    @SerializedName("commission") val commission: Int?,
    @SerializedName("risk_score") val riskScore: Int?,
    @SerializedName("photo") val photoUrl: String,
    @SerializedName("country") val country: String,
    @SerializedName("investors") val investorsCount: Int?,
    @SerializedName("description") val description: String?,
    @SerializedName("swap_free") val swapFree: Boolean,
    @SerializedName("user_uid") val userUid: String?,
    @SerializedName("registration_date") val registrationDate: Date?,
    @SerializedName("bio") val bio: String?
)
