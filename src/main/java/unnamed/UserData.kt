/*
 * Gson model of a user profile. Id, email, phone, security type and country are non-null, while
 * names, both status strings, kyc and agreement are optional, and the trader and deposit flags
 * default to false.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class UserData(
    @SerializedName("id") val id: Long,
    @SerializedName("email") val email: String,
    @SerializedName("phone") val phone: String,
    @SerializedName("security_type") val securityType: String,
    @SerializedName("country") val country: String,
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("is_trader") val isTrader: Boolean = false,
    @SerializedName("POR_status") val porStatus: String? = null,
    @SerializedName("POI_status") val poiStatus: String? = null,
    @SerializedName("has_deposit") val hasDeposit: Boolean = false,
    @SerializedName("kyc") val kyc: UserProfile.Kyc? = null,
    @SerializedName("agreement") val agreement: String? = null
)
