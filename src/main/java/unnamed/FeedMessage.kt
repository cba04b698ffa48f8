/*
 * An immutable record of one feed message with its like count and like state.
 */
package unnamed

import java.util.Date

data class FeedMessage(
    val messageId: Long,
    val createdAt : Date,
    val message: String,
    val likes: Int,
    val liked: Boolean
)
