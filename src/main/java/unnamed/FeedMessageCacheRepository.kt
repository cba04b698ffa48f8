/*
 * Wraps a CommunicationRepository so that feed message pages go through BaseRepository's cachable.
 * Creating, deleting and liking messages are passed straight to the wrapped repository.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.Single

class FeedMessageCacheRepository(val repository: CommunicationRepository) : BaseRepository(), CommunicationRepository {
    /**
     * The cache key includes id, page and pageSize, so each of those combinations gets a distinct
     * key.
     */
    override fun getFeedMessages(id: Long, page: Int, pageSize: Int): Single<PagedResult<FeedMessage>> =
            cachable("ICommunicationRepository#getFeedMessages($id, $page, $pageSize)", repository.getFeedMessages(id, page, pageSize),
                    FEED_MESSAGE_CACHE_SECONDS)

    override fun createFeedMessage(id: Long, message: String): Completable = repository.createFeedMessage(id, message)
    override fun deleteFeedMessage(id: Long, messageId: Long): Completable = repository.deleteFeedMessage(id, messageId)
    override fun likeFeedMessage(id: Long, messageId: Long, like: Boolean): Single<Boolean> = repository.likeFeedMessage(id, messageId, like)
    companion object {
        const val FEED_MESSAGE_CACHE_SECONDS = 0
    }
}
