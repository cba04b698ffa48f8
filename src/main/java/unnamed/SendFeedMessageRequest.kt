/*
 * Request body with one message, which Gson serializes under the key "message".
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class SendFeedMessageRequest(
    @SerializedName("message")
    val message: String
)
