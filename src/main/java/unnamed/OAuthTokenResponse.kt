/*
 * Gson model for a token response; the access token is also read from a token key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class OAuthTokenResponse(
    @SerializedName(value = "access_token", alternate = ["token"]) val accessToken: String,
    @SerializedName("refresh_token") val refreshToken: String,
)
