/*
 * Gson model of one feed message with its id, creation date, text, like count and liked flag.
 */
package unnamed

import com.google.gson.annotations.SerializedName

import java.util.Date

data class FeedMessageData(
        @SerializedName("message_id") val messageId: Long,
        @SerializedName("created_at") val createdAt: Date,
        @SerializedName("message") val message: String,
        @SerializedName("likes") val likes: Int,
        @SerializedName("liked") val liked: Boolean
)
