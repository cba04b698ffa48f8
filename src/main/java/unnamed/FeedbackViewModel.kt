/*
 * Backs the rate-us feedback screen. Text input updates the send-button state, and send reports to
 * analytics, hides the keyboard and fires the sendFeedback Firebase callable without waiting. It
 * then navigates back and shows a thank-you snackbar; only failures are reported later, by
 * FeedbackFailureListener.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.miralio.investments.R
import com.google.firebase.functions.FirebaseFunctions

class FeedbackViewModel(
    private val state: AppState,
    private val data: RateUsFeedback,
    private val router: Navigator2
) : BaseViewModel(state.app) {

    companion object {

        const val FEEDBACK_LENGTH_MIN = 5
    }

    val btnSendEnabledLiveData = MutableLiveData<Boolean>()

    val hideKeyboardLiveData = MutableLiveData<Boolean>()

    private var feedback = ""

    /**
     * Whitespace at either end is ignored, so "  abc  " has length 3 and fails the minimum of 5.
     */
    private fun isInputValid(input: String): Boolean = input.trim().length >= FEEDBACK_LENGTH_MIN

    private fun sendFeedbackToFirebase(feedback: String) {
        // This local map shadows the constructor's data, so the rating below is read through
        // this.data.
        val data = hashMapOf<String, Any?>(
            "feedback" to feedback,
            "user_uuid" to state.authUser.uid?.toDashedUUID(),
            "email" to state.authUser.email,
            "name" to state.authUser.firstName,
            "surname" to state.authUser.lastName,
            "country" to state.authUser.country,
            "locale" to LocaleInfo.language,
            "rating" to this.data.rating.toInt()
        )

        FirebaseFunctions.getInstance()
            .getHttpsCallable("sendFeedback")
            .call(data)
            .addOnCompleteListener(FeedbackFailureListener(data))
    }

    override fun onBackPressed() {
        Analytics.event("rate_us_send_feedback_cancelled")
        hideKeyboardLiveData.value = true
        router.back()
    }

    fun onFeedbackInput(feedback: String) {
        this.feedback = feedback
        btnSendEnabledLiveData.value = isInputValid(this.feedback)
    }

    fun onSendClick() {
        (feedback.takeIf { it.isNotBlank() })?.let {
            Analytics.event("rate_us_send_feedback", mapOf("feedback" to it))
            hideKeyboardLiveData.value = true
            this@FeedbackViewModel.sendFeedbackToFirebase(it)
            router.back()
            this@FeedbackViewModel.snackbar(string(R.string.rate_us_thank_you))
        }
    }
}
