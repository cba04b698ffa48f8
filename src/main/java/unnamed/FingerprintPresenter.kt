/*
 * Presenter for a fingerprint screen: start checks availability and either starts a scan or sends
 * the view back, a successful scan authorizes, and stop ends the scan. Each subscription is tied
 * to the presenter lifecycle, and errors go to onOuterError.
 */
package unnamed

import javax.inject.Inject
import io.reactivex.android.schedulers.AndroidSchedulers

class FingerprintPresenter @Inject constructor(
    private val repository: AppLockRepository
) : BasePresenter<FingerprintView>() {

    private fun checkFingerprintAvailability() {
        repository.isFingerprintAvailable()
            .attachToLifecycle(this)
            .applySchedulers()
            .subscribe({ isFingerprintAvailable ->
                if (isFingerprintAvailable) {
                    view?.startFingerprintScan()
                } else {
                    view?.back()
                }
            }, {
                onOuterError(it)
            })
    }

    fun onFingerprintDisabled() {
        // Marks fingerprint attempts as unavailable; the result is ignored and only errors are
        // reported.
        repository.setFingerprintAttemptsAvailable(false)
            .subscribeOn(AndroidSchedulers.mainThread())
            .attachToLifecycle(this)
            .subscribe(NoOpAction, {
                onOuterError(it)
            })
    }

    fun onFingerprintSuccess() {
        // The view authorizes only after the repository call completes.
        repository.onAuthorized()
            .attachToLifecycle(this)
            .applySchedulers()
            .subscribe({
                view?.authorize()
            }, {
                onOuterError(it)
            })
    }

    fun onUserCanceled() {
        view.back()
    }

    override fun start() {
        super.start()
        checkFingerprintAvailability()
    }

    override fun stop() {
        super.stop()
        view.stopFingerPrintScan()
    }
}
