/*
 * Shows a bottom sheet that lets the user share a partner link, either as text or as a QR code
 * image. bind reads the view model's sharedLink to decide whether the learn-more link opens a
 * browser or is hidden. It then fills in the link text and observes qrCodeLiveData to load the QR
 * bitmap into the image view. Both share buttons report to the view model before starting a system
 * share. The QR share reuses the current LiveData value, so it only works after a bitmap has been
 * emitted.
 */
package com.miralio.investments.presentation.strategy.detail.partner

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.miralio.investments.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import unnamed.PartnerShareBinding
import unnamed.PartnerShareViewModel
import unnamed.SharedLink
import unnamed.gone
import unnamed.invisible
import unnamed.setDebounceClickListener
import unnamed.shareImage

@AndroidEntryPoint
class PartnerShareFragment :
    BaseBottomSheetFragment<PartnerShareViewModel, PartnerShareBinding>() {

    override val viewModel: PartnerShareViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle has to run before the dialog is created, which is why it sits in onCreate; 0 is
        // DialogFragment.STYLE_NORMAL.
        setStyle(0, R.style.DialogNoBackground)
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean,
        rootView: View?,
    ) = PartnerShareBinding.inflate(inflater, root, false)

    override fun bind(viewModel: PartnerShareViewModel) {
        when (val sharedLink = viewModel.sharedLink) {
            is SharedLink.Available -> {
                with(binding) {
                    learnMoreTextView.text =
                        getString(R.string.partner_code_share_more_about_program)
                    learnMoreTextView.setDebounceClickListener {
                        viewModel.onLearnMoreClicked()
                        val browserIntent =
                            Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.getPartnerLink()))
                        startActivity(browserIntent)
                    }
                }
            }

            is SharedLink.Unavailable -> {
                binding.rqCodeHeaderTextView.gone()
                // invisible rather than gone keeps the hint's space in the layout.
                binding.qrCodePartnerLinkHintTextView.invisible()
                binding.learnMoreTextView.gone()
            }
        }

        val qrcodeLiveData = viewModel.qrCodeLiveData

        // Tying the observer to viewLifecycleOwner stops updates once the sheet's view is
        // destroyed.
        qrcodeLiveData.observe(viewLifecycleOwner) { bitmap: Bitmap ->
            Glide.with(requireContext())
                .load(bitmap)
                .into(binding.qrImageView)
        }

        // The link is shown for both SharedLink cases, since each exposes link.
        binding.linkTextView.text = viewModel.sharedLink.link
        binding.shareLinkButton.setDebounceClickListener {
            // The label tells the view model which share channel was used.
            viewModel.onLinkShared("url_share")
            val text = viewModel.sharedLink.link
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, text)
                putExtra(Intent.EXTRA_SUBJECT, "Explore this trading strategy on Acme Invest")
            }
            startActivity(Intent.createChooser(intent, "Share link"))
        }

        binding.shareQRCodeButton.setDebounceClickListener {
            viewModel.onLinkShared("qr_share")
            lifecycleScope.launch {
                val context = requireContext()
                // If no QR bitmap has been emitted yet, the tap does nothing.
                val bitmap = viewModel.qrCodeLiveData.value ?: return@launch
                val imageUri = viewModel.generateShareImageUri(
                    context,
                    bitmap,
                    "qr_code.png"
                )

                shareImage(imageUri)
            }
        }
    }
}
