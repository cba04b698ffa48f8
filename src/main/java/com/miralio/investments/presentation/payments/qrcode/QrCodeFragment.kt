/*
 * Shows a payment QR code screen: the fragment observes the view model's payment method, invoice,
 * QR bitmap and loading state, and fills the card views as each value arrives. Once a bitmap
 * arrives, the action buttons slide into view. The save and share buttons act only while the view
 * model holds a bitmap. Both actions render the whole QR card layout into a new JPEG in the app's
 * external pictures folder. Saving needs a storage permission grant and adds the file to the media
 * gallery; sharing passes the file on directly.
 */
package com.miralio.investments.presentation.payments.qrcode

import android.Manifest
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.miralio.investments.R
import com.miralio.presentation.mvvm.MvvmFragment
import com.google.android.material.button.MaterialButton
import java.io.File
import java.text.DateFormat
import javax.inject.Inject
import unnamed.ChatManager
import unnamed.LoadState2
import unnamed.PaymentMethodFormatter
import unnamed.QrCodeViewModel
import androidx.transition.Slide
import unnamed.ToolbarConfigurator
import androidx.transition.TransitionManager
import unnamed.insertImageToMedia
import unnamed.openImage
import unnamed.setDebounceClickListener
import unnamed.setVisibleOrGone
import unnamed.shareImage
import unnamed.showSnack
import unnamed.toBitmap
import unnamed.visible
import unnamed.whenNonNull
import unnamed.withPermissions
import unnamed.writeBitmap

class QrCodeFragment : MvvmFragment<QrCodeViewModel>() {

    /**
     * Used by the toolbar support action, so it must be injected before onViewCreated runs.
     */
    @Inject
    lateinit var chat: ChatManager

    override fun getLayoutResource(): Int = R.layout.fragment_payment_qrcode
    override fun getViewModelType(): Class<QrCodeViewModel> = QrCodeViewModel::class.java
    override fun viewModelHasActivityLevel() = false
    override val screenName: String get() = "payment_qr"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Toolbar>(R.id.toolbar).let { toolbar ->
            ToolbarConfigurator.defaultWithBackAndSupport(
                toolbar = toolbar,
                onBackAction = { activity?.onBackPressed() },
                onSupportAction = { chat.start(requireActivity()) },
                iconRes = R.drawable.ic_close
            )
        }

        // Clicks before the QR bitmap has arrived do nothing, because there is not yet anything to
        // render.
        requireView().findViewById<MaterialButton>(R.id.btnSave).setDebounceClickListener {
            if (viewModel.qrCodeLiveData.value != null) saveQrToGallery()
        }

        requireView().findViewById<MaterialButton>(R.id.btnShare).setDebounceClickListener {
            if (viewModel.qrCodeLiveData.value != null) shareQr()
        }
    }

    override fun bind(viewModel: QrCodeViewModel) {
        viewModel.pmLiveData.observe(viewLifecycleOwner) { pm ->
            if (pm != null) {
                PaymentMethodFormatter.loadPaymentMethodIcon(requireView().findViewById<ImageView>(R.id.ivPmLogo), pm)
                requireView().findViewById<TextView>(R.id.tvSubtitle).text = getString(R.string.finances_payment_qr_subtitle, pm.description)
                requireView().findViewById<TextView>(R.id.tvQrDescription).text = getString(R.string.finances_payment_qr_usage_description, pm.description)
            }
        }

        // A null invoice or null data leaves the total and date unchanged; the amount is formatted
        // to two decimals in the default locale, so 12.5 USD shows as "12.50 USD".
        viewModel.invoiceLiveData.observe(viewLifecycleOwner) { invoice ->
            invoice?.data?.let { data ->
                requireView().findViewById<TextView>(R.id.tvTotal).text = "${"%.2f".format(data.accountSum.amount)} ${data.accountSum.currency}"
                // Uses the device's default locale and time zone.
                requireView().findViewById<TextView>(R.id.tvDate).text =
                    DateFormat.getDateTimeInstance().format(data.date)
            }
        }

        viewModel.qrCodeLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                requireView().findViewById<ImageView>(R.id.ivQrCode).setImageBitmap(it)
                val constraintLayout = requireView().findViewById<ConstraintLayout>(R.id.clParent)
                // Slide the action buttons in once the QR code is shown
                TransitionManager.beginDelayedTransition(constraintLayout, Slide(80).apply {
                    duration = 500
                    startDelay = 600
                    interpolator = DecelerateInterpolator()
                    // Only the views referenced by the button group are targets, so other layout
                    // changes in the same frame are not animated.
                    requireView().findViewById<Group>(R.id.grActionButtons).referencedIds.forEach { addTarget(it) }
                })
                // This must come after beginDelayedTransition, so that the transition records the
                // visibility change and animates it.
                requireView().findViewById<Group>(R.id.grActionButtons).visible()
            }
        }

        viewModel.dataLoadingLiveData.observe(viewLifecycleOwner) {
            // The bar is visible only in the LOADING state; every other state, including null,
            // sets it to GONE.
            requireView().findViewById<ProgressBar>(R.id.progress).setVisibleOrGone(it == LoadState2.LOADING)
        }
    }

    private fun saveQrToGallery() {
        // If the result map holds any denied permission, no file is written and the rationale
        // snack is shown instead.
        activity?.withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE) { map ->
            if (!map.containsValue(false)) {
                // writeQrCodeToFile is evaluated as an argument, so the file is written before the
                // block runs.
                whenNonNull(context, writeQrCodeToFile()) { ctx, file ->
                    ctx.insertImageToMedia(file)
                    activity.showSnack(R.string.finances_payment_qr_saved_to_gallery, R.string.button_open) {
                        ctx.openImage(file)
                    }
                }
            } else {
                activity.showSnack(R.string.finances_error_storage_permission_rationale)
            }
        }
    }

    private fun shareQr() {
        // Each share writes a new temporary file; earlier files are not deleted here.
        whenNonNull(context, writeQrCodeToFile()) { ctx, file ->
            ctx.shareImage(file)
        }
    }

    /**
     * Yields null when the fragment has no context; otherwise yields the result of writeBitmap on
     * a new uniquely named temp file.
     */
    fun writeQrCodeToFile() = context?.let { context ->
        val file = File.createTempFile("qrcode", ".jpg", context.getExternalFilesDir(Environment.DIRECTORY_PICTURES))
        // Captures the whole card view, so the image includes the text around the code and not
        // just the bitmap.
        val bitmap = requireView().findViewById<ConstraintLayout>(R.id.clQrCard).toBitmap()
        file.writeBitmap(bitmap, Bitmap.CompressFormat.JPEG, 100)
    }
}
