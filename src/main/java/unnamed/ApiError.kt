/*
 * Gson reads the "errors" object into keys with lists of messages.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ApiError(
    @SerializedName("errors") val errors: Map<String, List<String>>
)
