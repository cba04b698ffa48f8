package unnamed

/** Fingerprint unlock dialog driven by FingerprintPresenter. */
interface FingerprintView : BaseView {

    fun startFingerprintScan()

    fun stopFingerPrintScan()

    fun authorize()

    fun back()
}
