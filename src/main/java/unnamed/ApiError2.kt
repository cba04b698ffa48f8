/*
 * Holds an API error parsed by Gson: a code, a message and optional per-field lists of detail
 * strings, with a readable toString.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ApiError2(
    @SerializedName("code")
    val code: String?,

    @SerializedName("message")
    val message: String?,

    @SerializedName("details")
    val details: Map<String, List<String>>? = null

) {
    override fun toString(): String = "ApiError(code=$code, message=$message, details:$details)"
}
