/*
 * Drives a rate-us prompt: onRating stores the chosen score and enables rating, onRateClick sends
 * positive scores to a follow-up state and others to feedback, and the close and accept paths save
 * a preference before leaving. Scores of 4 or more count as positive. Each saved action goes
 * through subscribeBy, with navigation in its callback.
 */
package unnamed

import com.miralio.investments.R
import java.util.Date

class RateUsViewModel(
    state: AppState,
    private val repository: UserPreferences,
    private val router: Navigator2
) : BaseViewModel(state.app) {

    companion object {
        const val MINIMAL_POSITIVE_RATE = 4f
    }

    private var rating : Float? = null

    enum class RatingState {
        RATE_INTRO_RATE_ENABLED,
        RATE_POSITIVE,
        GO_TO_STORE
    }

    val ratingStateLiveData = DefaultValueLiveData<RatingState>()

    override fun onBackPressed() = onCloseClick()

    fun onCloseClick() {
        // A negative score marks the rating as submitted, so skipping after, say, 2 stars is
        // stored like a finished rating; otherwise, including when there is no score yet, the
        // prompt date is saved. Both outcomes go back, even on error.
        val completable = if (rating != null && !isRatingPositive(rating!!))
            repository.saveRatingSubmitted(true).doOnSubscribe {
                Analytics.event("rate_us_tricky_skipped_negative")
            }
        else
            repository.saveRateUsLastPromptDate(Date()).doOnSubscribe {
                Analytics.event("rate_us_tricky_not_now")
            }
        subscribeBy(completable, { router.back() }, { router.back() })
    }

    fun onPositiveRatingRate() {
        subscribeBy(repository.saveRatingSubmitted(true).doOnSubscribe {
            Analytics.event("rate_us_tricky_accepted", mapOf("rating" to rating))
        }, {
            ratingStateLiveData.postValue(RatingState.GO_TO_STORE)
            router.back()
        })
    }

    fun onRateClick() {
        Analytics.event("rate_us_tricky_rate_click", mapOf("rating" to rating))
        rating?.let {
            if (isRatingPositive(it)) {
                ratingStateLiveData.value = RatingState.RATE_POSITIVE
            } else {
                subscribeBy(repository.saveRatingSubmitted(true), {
                    router.navigateTo(R.id.action_rate_us_to_feedback, FeedbackViewModelModule.bundleArgs(it))
                })
            }
        }
    }

    fun onRating(value: Float) {
        rating = value
        ratingStateLiveData.value = RatingState.RATE_INTRO_RATE_ENABLED
    }

    private fun isRatingPositive(value: Float) = value >= MINIMAL_POSITIVE_RATE



}
