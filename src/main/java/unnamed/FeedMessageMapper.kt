package unnamed

/**
 * Converts a feed message of the API into the domain message.
 */
class FeedMessageMapper {

    fun map(from: FeedMessageData): FeedMessage =
        FeedMessage(from.messageId, from.createdAt, from.message, from.likes, from.liked)

    companion object {
        val INSTANCE = FeedMessageMapper()
    }
}
