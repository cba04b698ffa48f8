/*
 * Request body carrying an email, which Gson serializes under the JSON key "login".
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ValidateEmailRequest(
        @SerializedName("login") val email: String
)
