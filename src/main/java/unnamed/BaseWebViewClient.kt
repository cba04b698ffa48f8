package unnamed

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * A web view client that reports failed loads of the given screen; errorLoading tells the page
 * finished after a failure, and is reset for the next load.
 */
open class BaseWebViewClient(private val screenName: String) : WebViewClient() {

    var errorLoading: Boolean = false

    override fun onPageFinished(view: WebView, url: String?) {
        errorLoading = false
        super.onPageFinished(view, url)
    }

    @Suppress("DEPRECATION")
    override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
        Analytics.event("webview_load_fail", "screen_name", screenName, "url", failingUrl, "reason", description, "error_code", errorCode)
        errorLoading = true
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler?, error: SslError?) {
        Analytics.event("webview_load_fail", "screen_name", screenName, "url", error?.url, "reason", error?.primaryError)
        errorLoading = true
        super.onReceivedSslError(view, handler, error)
    }
}
