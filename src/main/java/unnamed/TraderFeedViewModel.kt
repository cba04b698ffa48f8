/*
 * Drives a strategy's post feed: it loads pages of messages, creates, deletes and likes posts, and
 * shows a one-time hint. Each repository call goes through subscribeBy, which takes a success
 * handler and an error handler. Views are told to refetch through reloadPostsLiveData and to
 * re-render locally changed models through refreshPostsLiveData. Every call needs strategy.account
 * to be non-null.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import io.reactivex.Completable
import java.util.concurrent.TimeUnit

class TraderFeedViewModel(val state: AppState, val router: Navigator2,
                          val strategy: Strategy, val deepLink: Boolean,
                          val settingsRepository: UserPreferences,
                          val repository: CommunicationRepository) : BaseViewModel(state.app) {

    val showHintLiveData = DefaultValueLiveData<Boolean>()
    val totalPostsLiveData: MutableLiveData<Int> = DefaultValueLiveData()

    val reloadPostsLiveData: MutableLiveData<Boolean> = DefaultValueLiveData()
    val refreshPostsLiveData: MutableLiveData<Boolean> = DefaultValueLiveData()

    companion object {
        const val PAGE_LIMIT = 30
    }

    private fun reloadPosts() {
        // reload post
        reloadPostsLiveData.postValue(true)
    }

    /**
     * success receives the mapped posts, the next offset and the server total, for example offset
     * 30 with 12 posts gives next offset 42.
     */
    fun getPosts(offset: Int, success: (List<StrategyPostModel>, Int, Int) -> Unit) {
        Logger.log(this@TraderFeedViewModel, "FEED :: getPosts: {}", strategy.account)
        subscribeBy(
            repository.getFeedMessages(strategy.account!!, PAGE_LIMIT, offset)
                .map {
                    // The total is published only for the first page.
                    if (offset == 0) {
                        totalPostsLiveData.postValue(it.total)
                    }
                    success(it.data.map { StrategyPostModel(this@TraderFeedViewModel, it) }, offset + it.data.size, it.total)
                }
        ) {
            // results are delivered through success
        }
    }

    fun onCreatePost(message: String) {
        Analytics.event("message_posted", "strategy_id", strategy.account)
        // Waits 2 seconds after the create completes before reloading. The list reloads on failure
        // too, so it reflects server state either way.
        subscribeBy(
            repository.createFeedMessage(strategy.account!!, message)
                .delay(2, TimeUnit.SECONDS),
            {
                reloadPosts()
            }) { error ->
            if (error is ApiException) {
                snackbar(error.humanReadableMessage.toString())
            } else {
                // Errors that are not API errors fall back to the localized message, or to
                // toString when that is null.
                snackbar(error.localizedMessage ?: error.toString())
            }
            reloadPosts()
        }
    }

    fun onDeletePost(post: FeedMessage) {
        Analytics.event("message_deleted", "strategy_id", strategy.account)
        subscribeBy(
            repository.deleteFeedMessage(strategy.account!!, post.messageId),
            {
                reloadPosts()
            }) { error ->
            if (error is ApiException) {
                snackbar(error.humanReadableMessage.toString())
            }
            // Errors that are not API errors show no snackbar here, but the list is still
            // reloaded.
            reloadPosts()
        }
    }

    fun onLikePost(postModel: StrategyPostModel, like: Boolean) {
        val post = postModel.message
        // Does nothing when the post is already in the requested state.
        if (postModel.liked == like) return // skip if similar

        subscribeBy(
            repository.likeFeedMessage(strategy.account!!, post.messageId, like).doOnSuccess { liked ->
                Analytics.event(
                    if (liked) "message_liked" else "message_unliked",
                    mapOf("strategy_id" to strategy.account))
            },
            { liked ->
                postModel.liked = liked
                // Uses the liked value returned by the server and adjusts the count locally
                // without a refetch, never going below zero, so unliking at 0 likes stays at 0.
                postModel.likes = Math.max(0, if (liked) postModel.likes + 1 else postModel.likes - 1)
                refreshPostsLiveData.postValue(true)
        }) { error ->
            if (error is ApiException) {
                snackbar(error.humanReadableMessage.toString())
            }
            // Re-renders the unchanged model on failure.
            refreshPostsLiveData.postValue(true)
        }
    }

    fun onReload() {
        reloadPostsLiveData.postValue(true)
    }

    fun onShowHint() {
        // Posts opened through a deep link never show the hint.
        if (deepLink) return
        // After 2 seconds, an unset stored flag shows the hint and saves the flag, and the
        // analytics event fires only once saving completes.
        subscribeBy(
            settingsRepository.traderFeedHintShown
                .delay(2000, TimeUnit.MILLISECONDS)
                .flatMapCompletable { shown ->
                    if (!shown) {
                        showHintLiveData.postValue(true)
                        settingsRepository.saveTraderFeedHintShown(true)
                            .doOnComplete {
                                Analytics.event("trader_feed_on_boarding_passed", "strategy_id", strategy.account)
                            }
                    } else {
                        Completable.complete()
                    }
                }
        ) {
            // nothing to do on completion
        }
    }
}
