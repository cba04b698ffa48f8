/*
 * Presenter for the congratulations screen that logs an analytics event on creation. Both back and
 * done complete auth and go to payments.
 */
package unnamed

import javax.inject.Inject

class CongratulationsPresenter @Inject constructor(
        private val router: Router,
        private val featuresRepository: FeaturesRepository
) : BasePresenter<CongratsView>() {

    init {
        Analytics.event("congratulations_activated")
    }

    fun onBackPressed() {
        view.completeAuthAndNavigateToPayments()
    }

    fun onDoneClicked() {
        view.completeAuthAndNavigateToPayments()
    }
}
