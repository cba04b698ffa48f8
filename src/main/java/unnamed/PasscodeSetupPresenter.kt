/*
 * Runs a two-step passcode setup: input is collected until four characters are entered, then a
 * second entry must match before the code is saved encrypted through the repository. codeEntered
 * decides which step onInput feeds, and back either returns to the first step or ends the flow.
 * After saving, the flow goes to fingerprint setup when the device supports it and finishes
 * otherwise. isRegistration picks which completion the view receives.
 */
package unnamed

import com.miralio.android.auth.R
import com.miralio.android.auth.presentation.setfingerprint.SetFingerprintFragment

import javax.inject.Inject

class PasscodeSetupPresenter @Inject constructor(
    private val repository: AppLockRepository,
    private val vibrator: VibrationUtils,
    private val router: Router
) : BasePresenter<PassCodeView>() {

    /**
     * Stores the latest first-step input, so after the switch it holds the four-character code the
     * confirmation must equal.
     */
    private var code: String = ""
    private var codeEntered: Boolean = false

    /**
     * Should be set before input starts; it is passed to the fingerprint screen and picks the
     * completion callback.
     */
    internal var isRegistration: Boolean = false


    private fun onCode(input: String) {
        code = input
        view.showInputLength(input.length)

        if (input.length == 4) {
            codeEntered = true
            view.showPassCodeConfirmation()

            vibrator.vibrate(PinStatus.PIN_OK)
            Analytics.eventWithPreviousScreen(
                "passcode_setting_confirm_activated",
                "passcode_setting"
            )
        }
    }

    private fun onCodeConfirmation(input: String) {

        view.showInputLength(input.length)

        // A match is only possible at four characters. For example, with code 1234, input 12 just
        // updates the length, while 1243 triggers the wrong-confirmation feedback.
        if (input == code) {
            vibrator.vibrate(PinStatus.PIN_OK)
            onCodeConfirmed(code)
        } else if (input.length >= 4) {
            vibrator.vibrate(PinStatus.PIN_WRONG)
            view.onWrongPassConfirmation()
        }
    }

    private fun onCodeConfirmed(code: String) {
        repository.saveEncryptedPassCode(code)
            .applySchedulers()
            .attachToLifecycle(this)
            .subscribe({
                // blockingGet waits for the fingerprint check on whichever thread delivers the
                // save result.
                val isFingerprintAvailable = repository.isFingerprintTechnicallyAvailable()
                    .blockingGet()

                if (isFingerprintAvailable) {
                    router.navigateTo(
                        R.id.action_set_passcode_to_set_touch_id,
                        SetFingerprintFragment.bundleArgs(isRegistration)
                    )
                } else {
                    onPasscodeFinish()
                }
            }, ::onOuterError)
    }

    private fun onPasscodeFinish() {
        if (isRegistration) {
            view.onRegistrationCompleted()
        } else {
            view.onAuthCompleted()
        }
    }

    init {
        Analytics.eventWithPreviousScreen(
            "passcode_setting_activated",
            "signup_email_confirmation_form"
        )
    }

    /**
     * Clears the first entry so input starts over at step one.
     */
    private fun reset() {
        code = ""
        codeEntered = false
        view.showSetPassCode()
    }

    fun onBackPressed() {
        if (codeEntered) {
            reset()

        } else {
            onPasscodeFinish()
        }
    }

    fun onInput(input: String) {
        if (!codeEntered) {
            onCode(input)
        } else {
            onCodeConfirmation(input)
        }

    }

    fun onSkipClicked() {
        onPasscodeFinish()
    }

}
