package unnamed

/**
 * Turns feed messages into the list items of the investor feed, untranslated.
 */
object FeedMessageViewEntityMapper {

    fun mapTo(messages: List<FeedMessage>): List<FeedMessageViewEntity> =
        messages.map { FeedMessageViewEntity(it.messageId, it.createdAt, it.message, it.likes, it.liked) }
}
