/*
 * Shows the top-up screen: a message line, a transfer button and a deposit button, each click
 * going through a debounced listener to the view model. The view model supplies the message text
 * and whether transfers are allowed, and both are read only once, when bind runs.
 */
package com.miralio.investments.presentation.pim.payment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ScreenName
import unnamed.TopUpBinding
import unnamed.TopUpViewModel
import unnamed.setDebounceClickListener

@AndroidEntryPoint
class TopUpFragment : Hilt_TopUpFragment<TopUpBinding, TopUpViewModel>() {

    override val viewModel: TopUpViewModel by viewModels()

    override val screenName: ScreenName
        get() = ScreenName.TOP_UP

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean,
        rootView: View?
    ): TopUpBinding = TopUpBinding.inflate(inflater, root, false)

    override fun bind(viewModel: TopUpViewModel) {
        super.bind(viewModel)
        binding.tvMessage.text = viewModel.getMessage()
        // When transfers are not allowed, the button is hidden rather than disabled. Its click
        // listener is still attached on the next line either way.
        binding.transferButton.isVisible = viewModel.isTransferEnabled()
        binding.transferButton.setDebounceClickListener { viewModel.onTransfer() }
        binding.depositButton.setDebounceClickListener { viewModel.onTopUp() }
    }
}
