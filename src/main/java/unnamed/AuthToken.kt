package unnamed

import com.google.gson.annotations.SerializedName

/** Tokens of a signed-in user, kept with AuthorizedUser in UserStorage. */
data class AuthToken(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("refresh_token") val refreshToken: String
)
