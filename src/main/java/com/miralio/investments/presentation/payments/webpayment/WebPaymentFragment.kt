/*
 * Shows a payment page in a WebView and reports how it ends. The bind method observes the view
 * model: a page request arriving in the model data is loaded by showWebModel, error dialogs are
 * shown and then consumed, and the loading state toggles a progress bar. PaymentWebViewClient
 * watches navigation. A redirect to the broker host reports the payment result to the view model,
 * file URLs go to the download helper, and load results are sent to analytics. Its errorLoading
 * flag carries state between the error callbacks and onPageFinished.
 */
package com.miralio.investments.presentation.payments.webpayment

import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.miralio.investments.R
import com.miralio.presentation.mvvm.MvvmFragment
import com.miralio.presentation.view.dialog.InfoDialogFragment
import java.net.URLEncoder
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_web_payment.*
import unnamed.Analytics
import unnamed.ChatManager
import unnamed.DialogParams
import unnamed.DownloadHelper
import unnamed.LiveDataObserver
import unnamed.LoadState2 as LoadState
import unnamed.ToolbarConfigurator
import unnamed.WebPaymentData
import unnamed.WebPaymentRequest
import unnamed.WebPaymentViewModel
import unnamed.setVisibleOrGone
import unnamed.showFileChooserWithPermissions

@Deprecated("It is a deprecated payment frame, will not be used when we switch to PP frame")
class WebPaymentFragment : MvvmFragment<WebPaymentViewModel>() {

    @Inject
    lateinit var chat: ChatManager

    private fun encode(query: String) = URLEncoder.encode(query, "UTF-8")

    private fun showWebModel(request: WebPaymentRequest) {
        // The method is compared without regard to case, so "POST" and "post" both send a form
        // body; any other method is loaded as a plain URL and its params are not used.
        if (request.method.equals("post", ignoreCase = true)) {
            // Builds a form-encoded body in map iteration order, e.g. {a="1 2", b="x&y"} becomes
            // "a=1+2&b=x%26y", since URLEncoder turns a space into "+" and escapes "&".
            val params =
                request.params.map { (k, v) -> "${encode(k)}=${encode(v)}" }.joinToString("&")
            webView.postUrl(request.url, params.toByteArray())
        } else {
            webView.loadUrl(request.url)
        }
    }

    override fun getViewModelType() = WebPaymentViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ToolbarConfigurator.defaultWithBackAndSupport(
            toolbar,
            { activity?.onBackPressed() },
            { chat.start(requireActivity()) },
            getString(R.string.finances_web_payment_title),
            R.drawable.ic_close
        )

        webView.webViewClient = PaymentWebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                progressView?.progress = newProgress
                // Only progress from 1 to 99 shows the bar, so 0 (not started) and 100 (done) both
                // hide it.
                progressView?.visibility =
                    if (1 > newProgress || 99 < newProgress) View.GONE else View.VISIBLE
            }

            // The helper's result is returned to the WebView; under the WebChromeClient contract,
            // true means the file callback will be invoked later.
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ) =
                requireActivity().showFileChooserWithPermissions(
                    webView,
                    filePathCallback,
                    fileChooserParams
                )
        }
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.databaseEnabled = true

    }

    override fun bind(viewModel: WebPaymentViewModel) {
        viewModel.modelLiveData.observe(viewLifecycleOwner, object : LiveDataObserver<WebPaymentData> {
            override fun onChanged(data: WebPaymentData?) {
                data?.webInvoice?.let {
                    showWebModel(it)
                }
            }
        })

        viewModel.errorDialogLiveData.observe(viewLifecycleOwner, object : LiveDataObserver<DialogParams> {
            override fun onChanged(dialogParams: DialogParams?) {
                dialogParams?.let {
                    InfoDialogFragment.show(childFragmentManager, it)
                    // The params are marked as handled right after the dialog is shown.
                    viewModel.errorDialogLiveData.consume()
                }
            }
        })

        viewModel.dataLoadingLiveData.observe(viewLifecycleOwner, object : LiveDataObserver<LoadState> {
            override fun onChanged(state: LoadState?) {
                // A null state or any state other than LOADING hides this bar, which is separate
                // from the page progress bar.
                progress.setVisibleOrGone(state == LoadState.LOADING)
            }
        })
    }

    override fun viewModelHasActivityLevel() = false

    override fun getLayoutResource() = R.layout.fragment_web_payment

    override val screenName: String get() = "payment_webview"

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class PaymentWebViewClient : WebViewClient() {
        /**
         * Set by the two error callbacks and cleared by the next onPageFinished. A failed load
         * therefore logs only the fail event, and the load after it can log success again.
         */
        var errorLoading = false

        override fun onPageFinished(view: WebView?, url: String?) {
            if (!errorLoading) {
                Analytics.event("gatech_webview_load_success", mapOf("url" to url))
            } else {
                errorLoading = false
            }
            super.onPageFinished(view, url)
        }

        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            Analytics.event(
                "gatech_webview_load_fail",
                mapOf(
                    "url" to failingUrl,
                    "reason" to description,
                    "error_code" to errorCode
                )
            )
            errorLoading = true
        }

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            // The base WebViewClient implementation cancels the load on an SSL error, so the page
            // is not shown, and the flag then suppresses the success event.
            Analytics.event("gatech_webview_load_fail", "url", error?.url, "reason", error?.primaryError)
            super.onReceivedSslError(view, handler, error)
            errorLoading = true
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (url != null) {
                // This matches anywhere in the text. Returning true stops the WebView from loading
                // any URL that contains it.
                if (url.contains("about:blank")) {
                    return true
                }
                // A redirect back to the broker's own site ends the payment flow
                if (isBrokerSite(url)) {
                    // The outcome comes from the URL text alone. Any broker URL containing
                    // "success" not preceded by a letter, in the path or the query, counts as
                    // paid. Every other broker URL counts as not paid.
                    viewModel.onPaymentCompleted(Regex("(?<![A-Za-z])success").containsMatchIn(url))
                    // Returning true keeps the WebView from opening the broker page itself.
                    return true
                }
                if (DownloadHelper.isFileDownload(url)) {
                    DownloadHelper.requestPermissionsAndDownloadFile(requireActivity(), url) { request ->
                        viewModel.downloadFile(request)
                    }
                    return true
                }
            }
            // Returning false lets the WebView load the URL as usual.
            return false
        }

        private fun isBrokerSite(url: String): Boolean {
            val uri = Uri.parse(url)
            val scheme = uri.scheme
            // A URL with no host, such as "mailto:x", returns false before the scheme check. The
            // host is lowercased, so "Pay.Broker.Example" still matches.
            val host = uri.host?.lowercase() ?: return false
            if (scheme != "http" && scheme != "https") {
                return false
            }
            // Accepts the exact host or any subdomain of it. A host such as "notbroker.example"
            // fails because the suffix check needs the leading dot.
            return host == "broker.example" || host.endsWith(".broker.example")
        }
    }
}
