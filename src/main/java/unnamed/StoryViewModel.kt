/*
 * Backs one story's screen: it logs activation on create, marks the story read on close before
 * going back, and emits auto-scroll ticks. onSelectPage restarts a five-second timer, so each page
 * selection resets the countdown, and doClear disposes it.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class StoryViewModel(
    val story: Story,
    val router: Navigator2,
    val state: AppState,
    private val storyRepository: StoryRepository
) :
    BaseViewModel(state.app) {

    private var timerTask : Disposable? = null
    val autoScrollTickLiveData = MutableLiveData<Boolean>()
    private val interval = 5L // seconds
    private var timer = Flowable.interval(interval, TimeUnit.SECONDS).observeOn(viewScheduler)

    override fun doClear() {
        super.doClear()
        timerTask?.dispose()
    }

    override fun doCreate() {
        Analytics.event("story_activated", "story", story.getId(app))
    }

    fun onClose() {
        subscribeBy(
            storyRepository.read(story)
                .doOnComplete {
                    Analytics.event("story_closed", "story", story.getId(app))
                },{
                router.back()
            }
        )

    }

    /**
     * Disposing first keeps only one timer running, and ticks come every 5 seconds until the next
     * selection or clear.
     */
    fun onSelectPage() {
        timerTask?.dispose()
        timerTask = subscribeBy(timer, {autoScrollTickLiveData.postValue(true)})
    }


}
