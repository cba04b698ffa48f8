/*
 * Shows a URL in a WebView under a toolbar with a title, reading the title, URL and padding choice
 * from the intent built by getCallingIntent. A WebChromeClient drives the progress bar and answers
 * file-upload requests by opening an image picker. The pending ValueCallback waits in
 * uploadFilePathCallback until onActivityResult hands back the picked URIs. Back moves through the
 * WebView's history before it leaves the activity.
 */
package com.miralio.presentation.misc

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import com.miralio.presentation.R
import kotlinx.android.synthetic.main.activity_url.*
import unnamed.Analytics
import unnamed.BaseActivity3
import unnamed.setMargins
import unnamed.setVisibleOrGone

class WebActivity : BaseActivity3() {

    companion object {
        const val RESULT_CODE_FILE_CHOOSER = 20

        const val EXTRA_TITLE = "EXTRA_TITLE"
        const val EXTRA_URL = "EXTRA_URL"
        const val EXTRA_NO_PADDING = "EXTRA_NO_PADDING"

        fun getCallingIntent(context: Context, title: CharSequence, url: String,
                             noPadding: Boolean = false): Intent = Intent(context, WebActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra(EXTRA_TITLE, title)
            putExtra(EXTRA_URL, url)
            putExtra(EXTRA_NO_PADDING, noPadding)
        }
    }

    /**
     * The extras are read lazily on first use, and the title extra must have been stored as a
     * String for the cast to succeed.
     */
    private val pageTitle: String by lazy { intent.getSerializableExtra(EXTRA_TITLE) as String }
    private val url: String by lazy { intent.getSerializableExtra(EXTRA_URL) as String }
    private val noPaddings: Boolean by lazy { intent.getBooleanExtra(EXTRA_NO_PADDING, false) }

    /**
     * Only images are offered, and the result returns to onActivityResult under
     * RESULT_CODE_FILE_CHOOSER.
     */
    private fun openImageChooserActivity() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        startActivityForResult(Intent.createChooser(intent, null), RESULT_CODE_FILE_CHOOSER)
    }

    private var uploadFilePathCallback: ValueCallback<Array<Uri>>? = null
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RESULT_CODE_FILE_CHOOSER) {
            // A picker result that arrives with no upload request waiting is ignored.
            if (uploadFilePathCallback == null) {
                return
            }
            if (resultCode == RESULT_OK) {
                val results = ArrayList<Uri>()

                // Collect the selected items from the clip data and from the data string
                if (data != null) {
                    // For example, a three-image multi-select gives three URIs from clipData,
                    // while a single pick usually arrives only as dataString, giving one URI.
                    data.clipData?.let { clipData ->
                        (0 until clipData.itemCount).mapTo(results) {
                            clipData.getItemAt(it).uri
                        }
                    }
                    data.dataString?.let {
                        results.add(Uri.parse(it))
                    }
                }

                uploadFilePathCallback?.onReceiveValue(results.toTypedArray())
                // The callback is used only once, so it is cleared and a later result can't reach
                // a request that is already answered.
                uploadFilePathCallback = null
            } else {
                // A cancelled or failed pick still answers the WebView with null, which the
                // WebView needs before it can open another chooser.
                uploadFilePathCallback?.onReceiveValue(null)
                uploadFilePathCallback = null
            }
        }
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This event is logged before super.onCreate. The lazy url reads the launch intent, which
        // is already set at this point.
        Analytics.event("url_activity_activated", mapOf("url" to url))

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_url)

        tvToolbarTitle.text = pageTitle
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.setNavigationOnClickListener { finish() }

        if (noPaddings) {
            webView.setMargins(0)
        }

        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // The bar stays visible until the page reports 100 percent.
                progress.setVisibleOrGone(newProgress < 100)
            }

            override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {
                // Returning true tells the WebView the app owns this request, so the stored
                // callback must later be answered from onActivityResult.
                uploadFilePathCallback = filePathCallback
                openImageChooserActivity()
                return true
            }
        }

        // JavaScript, DOM storage and database support are turned on for pages that need them.
        // Compatibility mode lets the WebView decide case by case whether to load insecure
        // subresources on a secure page.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.databaseEnabled = true
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // Each activity gets its own PageLoadClient, so its error flag is kept apart from other
        // WebViews.
        webView.webViewClient = PageLoadClient()
        webView.loadUrl(url)
    }
}
