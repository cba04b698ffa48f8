/*
 * API exception carrying per-field validation messages, using the map's string form as its
 * description; the Gson body reads them from the "message" key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class FieldErrorsException(
    statusCode: Int,
    code: String?,
    val errors: Map<String, List<String>>
) : ApiException(
    statusCode = statusCode,
    code = code,
    description = "$errors"
) {

    companion object {
        /**
         * Joins a key's messages with the default ", " separator; null when the key is absent.
         */
        fun getErrorByKey(errors: Map<String, List<String>>, key: String): String? = errors[key]?.joinToString()
    }

    class ErrorBody(
        @SerializedName(value = "message") val error: Map<String, List<String>> = emptyMap()
    )
}
