/*
 * Request body holding one email, which Gson writes under the key "email".
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class EmailValidationRequest(
    @SerializedName("email")
    val email: String
)
