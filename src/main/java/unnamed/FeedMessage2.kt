package unnamed

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * JSON keys come from SerializedName, so renaming properties keeps the wire format.
 */
data class FeedMessage2(
        @SerializedName("message_id") val messageId: Long,
        @SerializedName("created_at") val createdAt: Date,
        @SerializedName("message") val message: String,
        @SerializedName("likes") val likes: Int,
        @SerializedName("liked") val liked: Boolean
) {
    /**
     * Reports the name FeedMessageData.
     */
    override fun toString(): String =
        "FeedMessageData(messageId=$messageId, createdAt=$createdAt, message=$message, likes=$likes, liked=$liked)"
}
