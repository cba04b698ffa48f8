/*
 * Hosts the KYC WebView screen. bind sets up the back toolbar and subscribes ConfigObserver to the
 * view model's config, and that config drives the WebView load. The inited flag is set by the
 * chrome client once the injected flow starts, and it decides whether leaving needs a confirmation
 * dialog.
 */
package com.miralio.investments.presentation.kyc

import androidx.appcompat.widget.Toolbar
import com.miralio.investments.R
import com.miralio.presentation.mvvm.MvvmFragment
import java.util.concurrent.atomic.AtomicBoolean
import androidx.appcompat.app.AlertDialog
import unnamed.BackPressedHandler
import unnamed.KycPermissionsViewModel
import unnamed.ToolbarConfigurator

class KycFragment : MvvmFragment<KycPermissionsViewModel>(), BackPressedHandler {

    override fun getLayoutResource(): Int = R.layout.fragment_kyc

    override fun getViewModelType() = KycPermissionsViewModel::class.java

    override val screenName: String = SCREEN_NAME

    /**
     * The chrome client changes this from false to true once, when the page first finishes
     * loading. Until then, back exits with no dialog.
     */
    val inited = AtomicBoolean(false)

    override fun onDestroy() {
        viewModel.getState(true)
        super.onDestroy()
    }

    override fun onFragmentBackPressed(): Boolean {
        // Always consumes the back press, so every exit goes through the confirmation path.
        confirmExit()
        return true
    }

    private fun confirmExit() {
        if (inited.get()) {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.kyc_exit_title)
                .setMessage(R.string.kyc_exit_message)
                .setNegativeButton(getString(R.string.button_close)) { dialog, _ ->
                    viewModel.onBackConfirmed()
                    dialog.dismiss()
                }
                .setPositiveButton(R.string.button_continue, DismissClickListener)
                .show()
        } else {
            viewModel.onBackConfirmed()
        }
    }

    override fun bind(viewModel: KycPermissionsViewModel) {
        val toolbar: Toolbar = requireView().findViewById(R.id.toolbar)
        val kycVerificationStepsTitle = getString(R.string.kyc_verification_steps_title)
        ToolbarConfigurator.defaultWithBack(toolbar, onBackAction = { confirmExit() }, kycVerificationStepsTitle)
        // Observing with viewLifecycleOwner ties the subscription to the view, so ConfigObserver's
        // requireView call only runs while a view exists.
        viewModel.configLiveData.observe(viewLifecycleOwner, ConfigObserver(this@KycFragment, viewModel))
    }

    companion object {

        private const val SCREEN_NAME = "kyc_frame"

        const val KYC_CALLBACK_ALL_APPROVED = "kyc-callback:all_approved"
    }
}
