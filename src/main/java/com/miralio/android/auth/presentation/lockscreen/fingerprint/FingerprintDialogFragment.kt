/*
 * Runs a fingerprint scan in a dialog that can't be cancelled, showing its status in an icon and a
 * text view. The presenter drives it: startFingerprintScan begins authentication with a fresh
 * CancellationSignal, and stopFingerPrintScan cancels the latest signal. authorize shows success
 * and then notifies the host AuthListener after a delay. Scan results go back to the presenter as
 * success, user cancellation or disabled fingerprint, while not-recognized and help events only
 * update the status text.
 */
package com.miralio.android.auth.presentation.lockscreen.fingerprint

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.core.os.CancellationSignal
import com.miralio.android.auth.R
import com.miralio.android.auth.presentation.base.BaseMvpDialogFragment
import kotlinx.android.synthetic.main.fragment_fingerprint.*
import unnamed.AuthListener
import unnamed.FingerprintPresenter
import unnamed.FingerprintView
import unnamed.setDebounceClickListener

class FingerprintDialogFragment : BaseMvpDialogFragment<FingerprintView, FingerprintPresenter>(), FingerprintView {

    private lateinit var unlockListener: AuthListener

    /**
     * Holds only the most recent scan's signal; each initFingerprint replaces it, so stopping
     * cancels that scan alone.
     */
    private var cancellationSignal: CancellationSignal? = null

    override fun getLayoutResource(): Int = R.layout.fragment_fingerprint

    private fun fingerprintDisabled() {
        showFingerprintError(getString(R.string.auth_fingerprint_disabled))
        presenter.onFingerprintDisabled()
    }

    @SuppressLint("NewApi")
    private fun initFingerprint() {

        val fingerprintManager = FingerprintManagerCompat.from(requireContext())

        cancellationSignal = CancellationSignal().also { signal ->

            val callback = object : FingerprintManagerCompat.AuthenticationCallback() {

                // Error codes are matched against these named values, and any code not listed is
                // ignored.
                private val missingPermission = 1
                private val fingerprintChanged = 3
                private val noDeviceFound = 7
                private val lockoutError = 9
                private val cancellation = 10
                private val lockoutPermanentlyError = 8

                override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult) = presenter.onFingerprintSuccess()

                override fun onAuthenticationFailed() {
                    context?.let {
                        showFingerprintError(it.getString(R.string.auth_fingerprint_not_recognized))
                    }
                }

                override fun onAuthenticationError(errMsgId: Int, errString: CharSequence) {
                    when (errMsgId) {
                        missingPermission -> fingerprintDisabled()
                        // Restarts the scan with a new signal instead of showing an error.
                        fingerprintChanged -> initFingerprint()
                        noDeviceFound, lockoutPermanentlyError, lockoutError -> fingerprintDisabled()
                        cancellation -> presenter.onUserCanceled()
                        else -> Unit
                    }
                }

                override fun onAuthenticationHelp(helpMsgId: Int, helpString: CharSequence) = showFingerprintError(helpString)
            }

            // No crypto object, zero flags and no handler are passed.
            fingerprintManager.authenticate(null, 0, signal, callback, null)
        }
    }

    override fun startFingerprintScan() = initFingerprint()

    /**
     * The null-checked views let callbacks that arrive after the view is destroyed do nothing
     * instead of throwing.
     */
    private fun showFingerprintError(error: CharSequence?) {
        ivStatus?.setImageResource(R.drawable.ic_fingerprint_error)
        tvStatus?.text = error
    }

    override fun stopFingerPrintScan() {
        cancellationSignal?.cancel()
    }

    override fun authorize() {
        ivStatus.setImageResource(R.drawable.ic_fingerprint_success)
        tvStatus?.text = getString(R.string.auth_fingerprint_success)

        // The 300 ms delay keeps the success state visible before the host is told to unlock.
        Handler().postDelayed({
            unlockListener.onUnlocked()
        }, 300)
    }

    override fun back() {
        // Dismissing after the state is saved would throw IllegalStateException, so the call is
        // skipped then.
        if (!isStateSaved) dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        unlockListener = (context as? AuthListener) ?: throw IllegalStateException("Activity $context must implement ${AuthListener::class.java.simpleName}")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches can't dismiss the dialog, so leaving goes through the
        // Cancel button and the presenter.
        isCancelable = false
        btnCancel.setDebounceClickListener {
            presenter.onUserCanceled()
        }
    }
}
