/*
 * Shows an agreement document for a trader as a full-height bottom sheet and records the user's
 * consent. bind() first wires the checkbox and continue button, then starts shimmer placeholders
 * while waiting for data. When poaDetailsLiveData emits, it fills in the texts and loads the HTML
 * document into the WebView. The WebChromeClient reveals the WebView at full load progress, and
 * continue forwards to the view model's onAgree().
 */
package com.miralio.investments.presentation.pim.fund.poa

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.CompoundButton

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels

import com.miralio.investments.R

import dagger.hilt.android.AndroidEntryPoint

import unnamed.DateFormatter
import unnamed.PoaAgreementBinding
import unnamed.PoaAgreementViewModel
import unnamed.ScreenName
import unnamed.launchWhenResumed
import unnamed.setBottomSheetHeight
import unnamed.setViewShimmerAnimated

@AndroidEntryPoint
class FundPoaAgreementFragment :
    Hilt_FundPoaAgreementFragment<PoaAgreementBinding, PoaAgreementViewModel>() {

    override val screenName: ScreenName
        get() = ScreenName.POA_CONSENT

    override val viewModel: PoaAgreementViewModel by viewModels()

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean,
        rootView: View?
    ): PoaAgreementBinding {
        // Always passes false for attaching, so the attachToRoot and rootView arguments are
        // ignored.
        return PoaAgreementBinding.inflate(inflater, root, false)
    }

    override fun bind(viewModel: PoaAgreementViewModel) {
        super.bind(viewModel)
        binding.contentView.setBottomSheetHeight(1.0f)

        // Starts disabled; the checkbox listener below then keeps the enabled state equal to the
        // checked state.
        binding.btnContinue.setEnabled(false)
        binding.cbAgree.setOnCheckedChangeListener { button, isChecked ->
            onAgreeCheckedChanged(binding, button, isChecked)
        }
        binding.btnContinue.setOnClickListener {
            onAgreeClicked(viewModel, it)
        }

        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // Reveal the document once the page has fully loaded
                if (newProgress == 100) {
                    // The reveal waits until the fragment is resumed, so the UI is not touched
                    // while it is in the background.
                    launchWhenResumed {
                        binding.layoutSkeleton.skeletonDelegate.finish()
                        binding.webView.isVisible = true
                        // Resets the scroll so the user starts reading at the top of the document.
                        binding.root.scrollTo(0, 0)
                    }
                }
            }
        }

        // These placeholders stay in place until the page reaches progress 100 and the skeleton is
        // finished.
        binding.webView.setViewShimmerAnimated()
        binding.tvTitleDescription.setViewShimmerAnimated()
        binding.tvDate.setViewShimmerAnimated()
        binding.cbAgree.setViewShimmerAnimated()
        binding.layoutSkeleton.skeletonDelegate.start()

        viewModel.poaDetailsLiveData.observe(viewLifecycleOwner) {
            val title = getString(R.string.fund_poa_subtitle, it.trader.name)
            val message = getString(R.string.fund_poa_message, it.trader.name)

            binding.tvTitleDescription.text = title
            binding.cbAgree.text = message
            binding.tvDate.text = DateFormatter.formatDateMonthYear(it.date)
            // The "base64" encoding means it.document must already be base64-encoded HTML, which
            // is decoded as UTF-8.
            binding.webView.loadData(it.document, "text/html; charset=utf-8", "base64")
        }
    }

    companion object {

        @JvmStatic
        fun onAgreeClicked(viewModel: PoaAgreementViewModel, @Suppress("UNUSED_PARAMETER") view: View) {
            viewModel.onAgree()
        }

        @JvmStatic
        fun onAgreeCheckedChanged(binding: PoaAgreementBinding, @Suppress("UNUSED_PARAMETER") button: CompoundButton, isChecked: Boolean) {
            binding.btnContinue.setEnabled(isChecked)
        }
    }
}
