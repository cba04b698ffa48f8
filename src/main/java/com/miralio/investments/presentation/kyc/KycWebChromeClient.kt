/*
 * Mirrors the WebView's load progress into the fragment's progress bar. The first time progress
 * reaches 100, it calls the page's initKycFlowV2 with the config values and the callback URL that
 * KycWebViewClient watches for. File chooser requests go to the activity's permission-aware
 * chooser helper.
 */
package com.miralio.investments.presentation.kyc

import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import com.miralio.investments.R
import unnamed.KycPermissionsViewModel.KycConfig
import unnamed.log
import unnamed.showFileChooserWithPermissions

class KycWebChromeClient(
    private val observer: ConfigObserver,
    private val config: KycConfig,
) : WebChromeClient() {

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        observer.fragment.view?.findViewById<ProgressBar>(R.id.progressView)?.run {
            progress = newProgress
            // The bar shows only during a load: 45 shows it, while 0 and 100 both hide it.
            visibility = if (newProgress in (1..99)) View.VISIBLE else View.GONE
        }

        // compareAndSet runs the injection once per fragment, even if 100 is reported again. It
        // also marks the fragment as inited for the exit dialog.
        if (newProgress == 100 && observer.fragment.inited.compareAndSet(false, true)) {
            observer.fragment.view?.findViewById<WebView>(R.id.webView)?.evaluateJavascript(
                """
                            initKycFlowV2(
                                '${config.kycFrameUrl}',
                                '${config.jwtToken}',
                                ${config.configurationAsJsonObject},
                                ${config.operationsAsJsonArray},
                                '${KycFragment.KYC_CALLBACK_ALL_APPROVED}'
                            )
                            """
            ) {
                log("evaluateJavascript: {}", it)
            }
        }
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams,
    ): Boolean {
        return observer.fragment.requireActivity().showFileChooserWithPermissions(
            webView = webView,
            filePathCallback = filePathCallback,
            fileChooserParams = fileChooserParams,
        )
    }
}
