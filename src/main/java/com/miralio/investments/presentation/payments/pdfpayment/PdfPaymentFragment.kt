/*
 * Shows one payment method's logo and description and offers a PDF download. The button tap goes
 * through DownloadClickAction and StoragePermissionResultHandler before the view model's download
 * call runs. The view model then reports the start through downloadStartLiveData, and the fragment
 * shows a snackbar for it.
 */
package com.miralio.investments.presentation.payments.pdfpayment

import android.os.Bundle
import android.view.View
import com.miralio.investments.R
import com.miralio.presentation.mvvm.MvvmFragment
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_payment_pdf.*
import unnamed.ChatManager
import unnamed.LiveDataObserver
import unnamed.PaymentDownloadViewModel
import unnamed.PaymentMethod
import unnamed.PaymentMethodFormatter
import unnamed.ToolbarConfigurator
import unnamed.setDebounceClickListener
import unnamed.showSnack

class PdfPaymentFragment : MvvmFragment<PaymentDownloadViewModel>() {

    @Inject
    lateinit var chat: ChatManager

    override fun viewModelHasActivityLevel() = false

    override fun getViewModelType() = PaymentDownloadViewModel::class.java

    override fun getLayoutResource() = R.layout.fragment_payment_pdf

    override val screenName: String get() = "payment_pdf"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the same toolbar setup as the payment list, but passes a close icon through
        // iconRes.
        ToolbarConfigurator.defaultWithBackAndSupport(
            toolbar,
            onBackAction = { activity?.onBackPressed() },
            onSupportAction = {
                chat.start(requireActivity())
            },
            iconRes = R.drawable.ic_close
        )
        // Each tap goes through a fresh permission check, not straight to the view model.
        btnDownloadPdf.setDebounceClickListener(DownloadClickAction(this))
    }

    override fun bind(viewModel: PaymentDownloadViewModel) {
        viewModel.pmLiveData.observe(viewLifecycleOwner, object : LiveDataObserver<PaymentMethod> {
            override fun onChanged(value: PaymentMethod?) {
                // A null method is ignored, so the logo and bank name keep whatever they showed
                // before.
                value?.let {
                    PaymentMethodFormatter.loadPaymentMethodIcon(ivPmLogo, it)
                    tvBankName.text = it.description
                }
            }

        })
        viewModel.downloadStartLiveData.observe(viewLifecycleOwner, object : LiveDataObserver<Boolean> {
            override fun onChanged(value: Boolean?) {
                // Only true shows the snackbar; false and null emissions do nothing.
                if (value == true) {
                    activity?.showSnack(R.string.finances_payment_pdf_download_started)
                }
            }

        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
