/*
 * Gson registration payload; SerializedName maps email to login, and partner carries an
 * AppsFlyerInfo object.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class OAuthRegistrationRequest(
    @SerializedName("login") val email: String,
    @SerializedName("password") val password: String,
    @SerializedName("language") val language: String,
    @SerializedName("country") val country: String,
    @SerializedName("partner") val partner: AppsFlyerInfo,
)
