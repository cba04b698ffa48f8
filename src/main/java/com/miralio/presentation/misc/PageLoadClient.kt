/*
 * Reports each WebView page load to analytics as a success or a failure. The errorLoading flag
 * links the callbacks: either error callback sets it, and the next onPageFinished skips the
 * success event and clears the flag, so a failed load logs only its failure event.
 */
package com.miralio.presentation.misc

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import unnamed.Analytics

class PageLoadClient : WebViewClient() {

    var errorLoading: Boolean = false

    override fun onPageFinished(view: WebView?, url: String?) {
        if (!errorLoading) {
            Analytics.event("generic_webview_load_success", mapOf("url" to url))
        } else {
            // Resetting here means the following page load is judged on its own errors.
            errorLoading = false
        }
        super.onPageFinished(view, url)
    }

    override fun onReceivedError(view: WebView?,
                                 errorCode: Int,
                                 description: String?,
                                 failingUrl: String?) {
        Analytics.event("generic_webview_load_fail", mapOf(
                "url" to failingUrl,
                "reason" to description,
                "error_code" to errorCode
        ))
        errorLoading = true
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        Analytics.event("generic_webview_load_fail",
                "url", error?.url,
                "reason", error?.primaryError
        )
        // The default handling cancels the load, so the page does not continue past the
        // certificate error.
        super.onReceivedSslError(view, handler, error)
        errorLoading = true
    }
}
