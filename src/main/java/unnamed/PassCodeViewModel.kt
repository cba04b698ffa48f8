/*
 * Presenter for a PIN lock screen that validates typed codes and offers fingerprint unlock. Each
 * input passed to onInput goes through codeProcessor. The view first gets its length. Only
 * four-character codes reach repository validation on the io scheduler, and the resulting
 * AppLockState is mapped to view actions on the main thread. Fingerprint availability is
 * subscribed in start and disposed by tag in stop. firstPassShown makes the touch ID screen open
 * automatically at most once per attached view.
 */
package unnamed

import javax.inject.Inject

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Predicate
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers

class PassCodeViewModel @Inject constructor(
        private val repository: AppLockRepository,
        private val vibrator: VibrationUtils
) : BasePresenter<PinView>() {
    /**
     * Only codes of exactly four characters reach validation. A string such as "123" only updates
     * the length indicator.
     */
    object PinLengthFilter : Predicate<String> {
        override fun test(it: String): Boolean {
            return it.length == 4
        }
    }

    companion object {
        const val TAG_TOUCH_ID_DISPOSABLE = "TAG_TOUCH_ID_DISPOSABLE"
    }

    /**
     * Reset in setView, so each newly attached view gets the automatic touch ID screen once.
     */
    private var firstPassShown = false

    /**
     * Subscribed once in init, so inputs are handled from construction onward.
     */
    private val codeProcessor = PublishProcessor.create<String>()

    init {
        subscribeForCodeInput()
    }

    /**
     * Button visibility follows every emission. The screen opens automatically only on the first
     * true value after a view is attached.
     */
    private fun onFingerPrintAvailability(available: Boolean) {
        view!!.setTouchIdBtnVisibility(available)

        if (available && !firstPassShown) {
            view!!.showTouchIdScreen()

            firstPassShown = true
        }
    }

    private fun subscribeForCodeInput() {
        codeProcessor
                .doOnNext {
                    view!!.showInputLength(it.length)
                }
                .filter(PinLengthFilter)
                .subscribeOn(Schedulers.io())
                .flatMapSingle {
                    repository.validatePassCode(it)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    onOuterError(it)
                }
                .retry()
                .subscribe({
                    // A wrong PIN shows an error and vibrates. An UNAUTHORIZED state logs the user
                    // out. Any other state is ignored.
                    when (it) {
                        AppLockState.AUTHORIZED -> {
                            view!!.onPinOk()
                        }
                        AppLockState.UNAUTHORIZED -> {
                            unAuthorize()
                        }
                        AppLockState.PIN_REQUIRED -> {
                            view!!.onWrongCode()

                            vibrator.vibrate(PinStatus.PIN_WRONG)
                        }
                        else -> {
                            // do nothing
                        }
                    }
                }, {
                    onOuterError(it)
                })
    }

    override fun setView(view: PinView) {
        super.setView(view)

        firstPassShown = false
    }

    override fun start() {
        super.start()

        subscribeForFingerprintAvailability()
    }

    override fun stop() {
        super.stop()

        // Disposes only the fingerprint subscription, so the next start attaches a fresh one under
        // the same tag.
        detachFromLifecycle(TAG_TOUCH_ID_DISPOSABLE)
    }

    private fun subscribeForFingerprintAvailability() {
        val disposable = repository.subscribeForFingerPrintAvailability()
                .applySchedulers()
                .subscribe({
                    onFingerPrintAvailability(it)
                }, {
                    onOuterError(it)
                })
        attachToLifecycle(disposable, TAG_TOUCH_ID_DISPOSABLE)
    }

    /**
     * Shared by the UNAUTHORIZED result and the forgot button. Logout runs on io, and the view is
     * notified on the main thread once it completes.
     */
    private fun unAuthorize() {
        repository.logoutNew()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                    .attachToLifecycle(this)

                .subscribe({
                    view!!.onUnauthorized()
                }, {
                    onOuterError(it)
                })
    }

    fun onInput(code: String) {
        codeProcessor.onNext(code)
    }

    fun onForgotClicked() {
        unAuthorize()
    }

    fun onTouchIdClicked() {
        view!!.showTouchIdScreen()
    }
}
