/*
 * Runs the passcode change as a three-step flow held in stepLiveData. doCreate chooses the first
 * step from whether a code is set, and onInput routes each full-length code by the current step.
 * newPassCode carries the first entry of the new code from NEW to REPEAT. errorLiveData holds a
 * string resource id, or null when no error is shown.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.miralio.investments.R

/**
 * Changes (or, with none set, sets) the app passcode: the current code is checked first, then the
 * new one is entered twice. A current code rejected too often ends the session, as on the lock
 * screen.
 */
class ChangePassCodeViewModel(
    val state: AppState,
    private val authRepository: AppLockRepository,
    private val vibrator: VibrationUtils,
    private val router: Navigator2
) : BaseViewModel(state.app) {

    enum class Step { CURRENT, NEW, REPEAT }

    val stepLiveData = MutableLiveData<Step>()
    val errorLiveData = MutableLiveData<Int?>()

    private var newPassCode: String? = null

    override fun doCreate() {
        super.doCreate()
        subscribeBy(authRepository.isPassCodeSet(), { isSet ->
            stepLiveData.postValue(if (isSet) Step.CURRENT else Step.NEW)
        })
    }

    fun onInput(code: String) {
        // Input of any other length is ignored, so the screen can send partial codes; with
        // PASS_CODE_LENGTH 4, "123" does nothing and "1234" proceeds.
        if (code.length != PASS_CODE_LENGTH) return
        // Until doCreate's check has posted a step, the value is null and the input is dropped.
        when (stepLiveData.value) {
            Step.CURRENT -> checkCurrent(code)
            Step.NEW -> {
                newPassCode = code
                errorLiveData.value = null
                stepLiveData.value = Step.REPEAT
            }
            // A mismatch clears the first entry and returns to NEW, so both entries must be typed
            // again.
            Step.REPEAT -> if (code == newPassCode) {
                save(code)
            } else {
                newPassCode = null
                vibrator.vibrate(PinStatus.PIN_WRONG)
                errorLiveData.value = R.string.change_passcode_mismatch
                stepLiveData.value = Step.NEW
            }
            null -> Unit
        }
    }

    fun onBackClicked() {
        router.back()
    }

    private fun checkCurrent(code: String) {
        subscribeBy(authRepository.validatePassCode(code), { lockState ->
            when (lockState) {
                AppLockState.AUTHORIZED -> {
                    errorLiveData.postValue(null)
                    stepLiveData.postValue(Step.NEW)
                }
                // UNAUTHORIZED logs the user out and then closes the screen. Any state other than
                // AUTHORIZED or UNAUTHORIZED counts as a wrong code and leaves the step at
                // CURRENT.
                AppLockState.UNAUTHORIZED -> subscribeBy(authRepository.logoutNew(), { router.back() })
                else -> {
                    vibrator.vibrate(PinStatus.PIN_WRONG)
                    errorLiveData.postValue(R.string.change_passcode_wrong)
                }
            }
        })
    }

    private fun save(code: String) {
        subscribeBy(authRepository.saveEncryptedPassCode(code), {
            vibrator.vibrate(PinStatus.PIN_OK)
            toast(R.string.change_passcode_changed)
            router.back()
        })
    }

    companion object {
        const val PASS_CODE_LENGTH = 4
    }
}
