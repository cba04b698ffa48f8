/*
 * Copies each field of a feed message one-to-one into its view entity, with no conversion.
 */
package unnamed

object ChatMessageMapper : Mapper2<FeedMessage, FeedMessageViewEntity> {
    override fun mapTo(input: FeedMessage): FeedMessageViewEntity {
        return FeedMessageViewEntity(input.messageId, input.createdAt, input.message, input.likes, input.liked)
    }
}
