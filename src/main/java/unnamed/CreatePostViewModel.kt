package unnamed

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import javax.inject.Inject

/**
 * Publishes a post to the strategy's news feed (the strategy comes in the screen's arguments under
 * ARGUMENT_STRATEGY) and closes the dialog once the post is sent; a failure shows its message and
 * keeps the dialog open.
 */
class CreatePostViewModel @Inject constructor(
    app: Application,
    private val repository: CommunicationRepository,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(app) {

    private val strategy: Strategy? = savedStateHandle.get<Strategy>("ARGUMENT_STRATEGY")

    val closeDialogLiveData = ConsumableLiveData<Unit>()

    fun onPublishPost(text: String) {
        val account = strategy?.account ?: return
        Analytics.event("message_posted", "strategy_id", account)
        subscribeBy(
            repository.createFeedMessage(account, text),
            { closeDialogLiveData.postValue(Unit) },
        ) { error ->
            if (error is ApiException) {
                snackbar(error.humanReadableMessage.toString())
            } else {
                snackbar(error.localizedMessage ?: error.toString())
            }
        }
    }
}
