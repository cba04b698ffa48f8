package unnamed

import io.reactivex.Completable
import io.reactivex.Single

/**
 * The strategy feed: its messages, likes, and the owner's posts.
 */
interface CommunicationRepository {

    fun getFeedMessages(accountId: Long, limit: Int, offset: Int): Single<PagedResult<FeedMessage>>

    fun likeFeedMessage(accountId: Long, messageId: Long, liked: Boolean): Single<Boolean>

    fun createFeedMessage(accountId: Long, message: String): Completable

    fun deleteFeedMessage(accountId: Long, messageId: Long): Completable
}
