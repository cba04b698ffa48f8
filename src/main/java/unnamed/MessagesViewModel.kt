/*
 * Keeps a paged, in-memory list of feed messages for the strategy's account and republishes it
 * through messagesLiveData after each load, like, translation or display toggle. Loads start from
 * init, from the scroll listener and from onRefresh, and each fetches PAGE_SIZE items after
 * skipping currentPage times PAGE_SIZE. Entries are found by messageId and mutated in place, then
 * the same allMessages list is posted again, so observers see one shared list instance.
 */
package unnamed

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.miralio.investments.R

class MessagesViewModel(
        private val state: AppState,
        private val repository: CommunicationRepository,
        private val localizationRepository: LocalizationRepository,
        private val strategy: Strategy,
        private val router: Navigator
) : BaseViewModel(state.app) {

    /**
     * Being lazy, the listener is built when loadMessages first touches it during init; scrolling
     * near the end calls loadMessages with refresh left false.
     */
    val pagingListener by lazy {
        EndlessScrollListener(PAGE_SIZE, onLoadMore = { loadMessages() })
    }

    val messagesLiveData = MutableLiveData<List<FeedMessageViewEntity>>()
    private val allMessages = mutableListOf<FeedMessageViewEntity>()
    /**
     * Starting at -1 lets the first non-refresh load increment to page 0, so its skip is 0.
     */
    private var currentPage = -1

    init {
        loadMessages()
    }


    @SuppressLint("CheckResult")
    private fun loadMessages(refresh: Boolean = false) {
        val id = strategy.account
        if (id == null) {
            Analytics.error("get_feed_messages", IllegalStateException("strategy id == null"))
            return
        }

        pagingListener.loading = true

        // Saved so a failed request restores the counter, and the next scroll retries the same
        // page instead of skipping it.
        val previousPage = currentPage
        updatePageCount(refresh)
        // For example, the third plain load has currentPage 2, so skip is 2 * 30 = 60.
        val skip = currentPage * PAGE_SIZE
        repository.getFeedMessages(id, PAGE_SIZE, skip)
                .map { FeedMessageViewEntityMapper.mapTo(it.data) }
                .subscribeBy(
                        onSuccess = { result ->  onMessages(result, refresh) },
                        onError = {
                            currentPage = previousPage
                            pagingListener.loading = false
                            messagesLiveData.postValue(allMessages)
                        }
                )
    }

    private fun onMessages(messages: List<FeedMessageViewEntity>, refresh: Boolean) {
        pagingListener.loading = false
        // A short page marks the end; a last page of exactly 30 keeps paging open until a later
        // load returns fewer.
        if (messages.size < PAGE_SIZE) {
            pagingListener.endOfList = true
        }

        // Clearing happens only after a successful refresh response, so old items stay visible
        // until then.
        if (refresh) {
            allMessages.clear()
        }

        allMessages.addAll(messages)
        messagesLiveData.postValue(allMessages)
    }

    @SuppressLint("CheckResult")
    private fun translate(message: FeedMessageViewEntity) {
        localizationRepository.getFeedMessageTranslation(message.messageId, message.message)
                .map { translation ->
                    allMessages.find { it.messageId == message.messageId }?.let {
                        it.translation = translation
                        it.isTranslationSelected = true
                    }
                    return@map allMessages
                }
                .subscribeBy { messagesLiveData.postValue(allMessages) }
    }

    private fun updatePageCount(refresh: Boolean) {
        if (!refresh) {
            currentPage++
        } else {
            // A refresh restarts at page 0 and reopens paging that a short page had closed.
            currentPage = 0
            pagingListener.endOfList = false
        }
    }


    @SuppressLint("CheckResult")
    fun onMessageLike(id: Long, like: Boolean) {
        // Guests are sent to login and the entry's liked flag is reset to false, so the toggled UI
        // state is reverted.
        if (!state.authUser.isAuthorized) {
            router.navigateTo(R.id.activity_login, LoginArgs.bundleArgs(LoginData()))
            val message = allMessages.find { it.messageId == id }
            message?.liked = false
            messagesLiveData.postValue(allMessages)
            return
        }

        val strategyId = strategy.account
        if (strategyId == null) {
            Analytics.error("like_feed_message", IllegalStateException("strategy id == null"))
            return
        }

        repository.likeFeedMessage(strategyId, id, like)
                .doOnSuccess { success ->
                    Analytics.event(if (success) "message_liked" else "message_unliked", mapOf("strategy_id" to strategy.account))
                }
                .subscribeBy(
                        onSuccess = {
                            val message = allMessages.find { it.messageId == id }
                            message?.let { msg ->
                                msg.liked = like
                                // The count is adjusted locally by one rather than reloaded from
                                // the server.
                                msg.likes = if (like) msg.likes + 1 else msg.likes - 1
                            }
                            messagesLiveData.postValue(allMessages)
                        },
                        onError = {
                            val message = allMessages.find { it.messageId == id }
                            message?.liked = !like
                            messagesLiveData.postValue(allMessages)
                        }
                )
    }

    fun onRefresh() {
        loadMessages(true)
    }

    fun onShowOriginalClicked(id: Long) {
        val message = allMessages.find { it.messageId == id }
        message?.let {
            it.isTranslationSelected = false
        }
        messagesLiveData.postValue(allMessages)
    }

    fun onTranslateMessage(message: FeedMessageViewEntity) {
        // A stored translation only switches the display back, with no new request.
        if (!message.translation.isNullOrBlank()) {
            val storedMessage = allMessages.find { it.messageId == message.messageId }
            storedMessage?.let {
                it.isTranslationSelected = true
            }
            messagesLiveData.postValue(allMessages)
            return
        }

        translate(message)
    }

    companion object {
        const val PAGE_SIZE = 30
    }
}
