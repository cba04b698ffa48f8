/*
 * Handles navigation for the KYC WebView. It logs a load-success analytics event unless the base
 * client flagged an error. On an SSL error it cancels the load and shows a dialog that leaves the
 * flow. It also catches the completion callback URL and reports approval to the view model.
 */
package com.miralio.investments.presentation.kyc

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import com.miralio.investments.R
import androidx.appcompat.app.AlertDialog
import unnamed.Analytics
import unnamed.BaseWebViewClient
import unnamed.KycStatus
import unnamed.log

class KycWebViewClient(private val observer: ConfigObserver, screenName: String) :
    BaseWebViewClient(screenName) {

    override fun onPageFinished(view: WebView, url: String?) {
        if (!errorLoading) {
            Analytics.event("kyc_webview_load_success", mapOf("url" to url))
        }
        super.onPageFinished(view, url)
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler?, error: SslError?) {
        // The load is cancelled before the dialog appears, so the dialog's only button leaves
        // through onBackConfirmed.
        handler?.cancel()
        with(observer.fragment.context!!) {
            AlertDialog.Builder(this)
                .setTitle(R.string.kyc_verification_steps_title)
                .setMessage(error?.certificate?.toString())
                .setNegativeButton(R.string.button_cancel) { dialog, _ ->
                    dialog.dismiss()
                    observer.viewModel.onBackConfirmed()
                }
                .show()
        }
    }

    // The KYC frame reports completion by navigating to the callback URL.
    @Suppress("DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        observer.fragment.log("shouldOverrideUrlLoading: {}", url)
        return when (url) {
            // Posts ALL_APPROVED and notifies the view model. Returning true stops the WebView
            // from loading the callback URL itself, and any other URL returns false and loads
            // normally.
            KycFragment.KYC_CALLBACK_ALL_APPROVED -> {
                observer.viewModel.statusLiveData.postValue(KycStatus.ALL_APPROVED)
                observer.viewModel.onAllKycApproved()
                true
            }
            else -> false
        }
    }
}
