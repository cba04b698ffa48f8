/*
 * Gson login body that sends username under the key "login"; toString masks the password so it
 * never appears in the output.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class OAuthTokenRequest(@SerializedName("login") val username: String, @SerializedName("password") val password: String) {
    override fun toString() = "OAuthTokenRequest(username=$username, password=****)"
}
