/*
 * Display model of a feed message whose likes and translation state can change in place.
 */
package unnamed

import java.util.Date

data class FeedMessageViewEntity(
    val messageId: Long,
    val createdAt: Date,
    val message: String,
    var likes: Int,
    var liked: Boolean,
    var translation: String? = null,
    var isTranslationSelected: Boolean = false
)
