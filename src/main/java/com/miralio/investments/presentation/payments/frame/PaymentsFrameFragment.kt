/*
 * Hosts the payment page in a WebView. bind sets up the toolbar, the progress bar and the
 * JavaScript bridge, then loads the page each time configLive emits. Page messages arrive on the
 * bridge and move to the main thread. They are kept only if the current page shares the config's
 * origin, then parsed and routed to the view model by their type. configLive serves both the
 * loading and the origin check, so no message is accepted before a config exists.
 */
package com.miralio.investments.presentation.payments.frame

import android.annotation.SuppressLint
import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import com.google.gson.JsonParser
import com.miralio.investments.R
import com.miralio.presentation.mvvm.MvvmFragment
import unnamed.PaymentFrameViewModel
import unnamed.setVisibleOrGone

/**
 * The payments web frame (a deposit or a withdrawal, as its arguments say): the page of the
 * configured frame URL, opened with the user's token, that reports back through the "Android"
 * JavaScript interface with {"type", "payload"} messages.
 */
class PaymentsFrameFragment : MvvmFragment<PaymentFrameViewModel>() {

    override fun getLayoutResource() = R.layout.fragment_payments_frame

    override val screenName: String = "payments_frame"

    override fun getViewModelType() = PaymentFrameViewModel::class.java

    override fun viewModelHasActivityLevel() = false

    /**
     * JavaScript must be on for the page to reach the bridge; the annotation only silences the
     * lint warning about it.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun bind(viewModel: PaymentFrameViewModel) {
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        val progress = requireView().findViewById<ProgressBar>(R.id.progressView)
        val webView = requireView().findViewById<WebView>(R.id.webView)

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.setNavigationOnClickListener { viewModel.onComplete() }

        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // A plain WebViewClient keeps page navigation inside this WebView instead of handing links
        // to a browser.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progress.progress = newProgress
                // The bar shows while the page loads and hides at 100: a progress of 60 shows the
                // bar at 60, and 100 hides it.
                progress.setVisibleOrGone(newProgress < 100)
            }
        }
        // The bridge is registered before any loadUrl, so the page finds window.Android on its
        // first load.
        webView.addJavascriptInterface(FrameBridge(webView), BRIDGE_NAME)

        viewModel.configLive.observe(viewLifecycleOwner) { config ->
            toolbar.setTitle(config.titleRes)
            // The base's trailing slash is trimmed so that a path starting with / is not doubled.
            // The token goes after #, in the URL fragment, which the HTTP request does not carry.
            webView.loadUrl("${config.baseUrl.trimEnd('/')}${config.path}?mode=${config.mode}&lang=${config.language}" +
                "&device_id=${config.deviceId}#token=${config.jwtToken}")
        }
    }

    /** Messages of the page, handed to the view model on the main thread. */
    private inner class FrameBridge(private val webView: WebView) {

        @JavascriptInterface
        fun postMessage(message: String) {
            // JavascriptInterface methods run off the main thread. Posting moves the origin check
            // there, since webView.url must be read on the main thread, and the handling too.
            webView.post { if (isFrameOrigin(webView.url)) onMessage(message) }
        }
    }

    /** Messages are taken only from pages of the configured frame's origin. */
    private fun isFrameOrigin(url: String?): Boolean {
        val base = viewModel.configLive.value?.baseUrl?.let(Uri::parse) ?: return false
        val page = url?.let(Uri::parse) ?: return false
        // Scheme and host are compared ignoring case, and the port exactly. Uri.port is -1 when no
        // port is written, so a page with an explicit default port does not match a base without
        // one. Paths are not compared.
        return page.scheme.equals(base.scheme, ignoreCase = true) &&
            page.host.equals(base.host, ignoreCase = true) && page.port == base.port
    }

    private fun onMessage(message: String) {
        // A posted message can run after the fragment was removed; it is then dropped.
        if (!isAdded) return
        val json = try {
            JsonParser.parseString(message).asJsonObject
        } catch (e: Exception) {
            // Text that is not JSON, or JSON that is not an object such as an array, is dropped
            // silently.
            return
        }
        val payload = json.get("payload")?.takeIf { it.isJsonObject }?.asJsonObject
        // Unknown or missing types do nothing. "download" also needs a string payload.url.
        when (json.get("type")?.asString) {
            "complete" -> viewModel.onComplete()
            "refresh_auth" -> viewModel.onRefreshAuth()
            "kyc_required" -> viewModel.onKycRequired(this)
            "download" -> payload?.get("url")?.asString?.let(viewModel::downloadFile)
            "amplitude" -> {
                // Gson turns the payload into a Map in which every number becomes a Double. When
                // there is no payload object, the view model gets null.
                @Suppress("UNCHECKED_CAST")
                viewModel.onAmplitudeEvent(payload?.let { com.google.gson.Gson().fromJson(it, Map::class.java) as Map<String, Any> })
            }
        }
    }

    companion object {
        /**
         * The page calls window.Android.postMessage(json), so renaming this breaks the page side.
         */
        private const val BRIDGE_NAME = "Android"
    }
}
