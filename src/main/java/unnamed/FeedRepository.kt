/*
 * Implements the feed operations of CommunicationRepository by forwarding each call to
 * InvestmentApi and reshaping its responses. Fetching builds a query from limit and offset, then
 * turns the paged response into a PagedResult by converting each item and keeping the response's
 * total. Liking returns only the liked flag from the response. Creating and deleting pass the
 * API's Completable through unchanged.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.functions.Function
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource

class FeedRepository(private val api: InvestmentApi) : CommunicationRepository {

    override fun getFeedMessages(accountId: Long, limit: Int, offset: Int): Single<PagedResult<FeedMessage>> {
        return api.getFeedMessages(accountId, FeedMessagesQuery().withLimit(limit).withOffset(offset))
            .flatMap(ResponseToPageMapper)
    }

    override fun likeFeedMessage(accountId: Long, messageId: Long, liked: Boolean): Single<Boolean> {
        return api.likeFeedMessage(accountId, messageId, LikeFeedRequest(liked))
            .map(LikedFlagMapper)
    }

    override fun createFeedMessage(accountId: Long, message: String): Completable {
        return api.createFeedMessage(accountId, SendFeedMessageRequest(message))
    }

    override fun deleteFeedMessage(accountId: Long, messageId: Long): Completable {
        return api.deleteFeedMessage(accountId, messageId)
    }

    /**
     * The caller gets the flag read back from the response, not the value it sent in
     * LikeFeedRequest.
     */
    private object LikedFlagMapper : Function<MessageLikeData, Boolean> {
        override fun apply(it: MessageLikeData): Boolean {
            return it.liked
        }
    }

    private object ResponseToPageMapper : Function<PagedList<FeedMessageData>, SingleSource<out PagedResult<FeedMessage>>> {
        override fun apply(response: PagedList<FeedMessageData>): SingleSource<out PagedResult<FeedMessage>> {
            // Streams the items, converts each, and collects them back into a list in their
            // original order. An empty result gives an empty list, and the page still carries the
            // response total.
            return Observable.fromIterable(response.result)
                .map(FeedResultMapper)
                .toList()
                .map(ListToPageMapper(response))
        }

        /**
         * Holds the response so its total can be paired with the list, which only exists once the
         * stream completes.
         */
        private class ListToPageMapper(private val response: PagedList<FeedMessageData>) : Function<List<FeedMessage>, PagedResult<FeedMessage>> {

            override fun apply(it: List<FeedMessage>): PagedResult<FeedMessage> {
                return PagedResult(response.total, it)
            }
        }

        private object FeedResultMapper : Function<FeedMessageData, FeedMessage> {
            override fun apply(it: FeedMessageData): FeedMessage {
                // Each item is converted by the shared FeedMessageMapper instance.
                return FeedMessageMapper.INSTANCE.map(it)
            }
        }
    }
}
