/*
 * Shows a dialog whose view model comes from the viewModels() delegate, scoped to this dialog. It
 * inflates its own binding and applies a custom dialog theme during creation. Debounced taps on
 * the verify button are forwarded to the view model.
 */
package com.miralio.investments.presentation.kyc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.miralio.investments.R
import com.miralio.presentation.mvvm.dialog.BindingMvvmDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import unnamed.DialogKycVerificationBinding
import unnamed.KycVerificationViewModel
import unnamed.setDebounceClickListener

@AndroidEntryPoint
class KycVerificationDialog :
    BindingMvvmDialogFragment<KycVerificationViewModel, DialogKycVerificationBinding>() {
    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean,
        rootView: View?
    ): DialogKycVerificationBinding {
        // Always inflates without attaching, whatever attachToRoot says, so the returned view has
        // no parent and the dialog can host it.
        return DialogKycVerificationBinding.inflate(inflater, root, false)
    }

    override val viewModel: KycVerificationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only if it is called before the dialog is built, so it belongs in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.DialogNoBackground)
    }

    override fun bind(viewModel: KycVerificationViewModel) {
        binding.buttonVerify.setDebounceClickListener {
            viewModel.onVerifyClicked()
        }
    }
}
