/*
 * Finishes the pincode step by saving whether the user enabled fingerprint unlock. It then tells
 * the view that either registration or authorization is complete, depending on isRegistration.
 * Back and skip both save false; the fingerprint button saves true.
 */
package unnamed

import javax.inject.Inject
import io.reactivex.functions.Consumer
import io.reactivex.functions.Action

class PincodePresenter @Inject constructor(private val repository: AppLockRepository, private val router: Router) : BasePresenter<AuthView>() {

    internal var isRegistration = false

    private fun onPincodeDone() {
        if (isRegistration) {
            view.onRegistrationCompleted()
        } else {
            view.onAuthCompleted()
        }
    }

    private fun saveUserFingerprint(isUsingFingerprint: Boolean, func: () -> Unit) {
        // The callback runs only after the save completes. On error, onOuterError handles it and
        // the view is not notified.
        repository.setUserEnabledFingerprint(isUsingFingerprint)
                .attachToLifecycle(this)
                .applySchedulers()
                .doOnComplete(Action { func.invoke() })
                .subscribe(Action { }, Consumer(::onOuterError))
    }

    fun onBackClicked() {
        onSkipForNowClick()
    }

    fun onSkipForNowClick() {
        saveUserFingerprint(false) {
            onPincodeDone()
        }
    }

    fun onUseFingerprintClick() {
        saveUserFingerprint(true) {
            onPincodeDone()
        }
    }


}
