/*
 * Shows a verification web page in a bottom sheet dialog and passes its events to the view model.
 * bind wires the close button and system back to one exit path, registers a JavaScript bridge and
 * waits for the view model's config before it configures and loads the WebView. On each page
 * start, the inner web client injects that config. It also reports load errors and ends the flow
 * on matching URLs. The chrome client drives the progress bar and file picking, and the inited
 * flag, set on the first config, gates the exit dialog.
 */
package com.miralio.investments.presentation.verification

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels

import com.miralio.investments.R
import com.miralio.presentation.mvvm.dialog.BindingMvvmBottomSheetDialogFragment

import dagger.hilt.android.AndroidEntryPoint

import unnamed.AnalyticsWebViewClient
import unnamed.Logger
import unnamed.BackPressHandler
import unnamed.InjectConfigCommand
import unnamed.JsBridge
import unnamed.JsEvent
import unnamed.JsExecutor
import unnamed.ScreenName
import unnamed.VerificationFrameBinding
import unnamed.VerificationType
import unnamed.WidgetConfig
import unnamed.addCallback
import unnamed.gone
import unnamed.setBottomSheetHeight
import unnamed.setDebounceClickListener
import unnamed.showFileChooserWithPermissions

@AndroidEntryPoint
class VerificationFrameFragment :
    BindingMvvmBottomSheetDialogFragment<ChatFeedDestination, VerificationFrameBinding>(),
    BackPressHandler {

    override val screenName: ScreenName
        get() = ScreenName.VERIFICATOR

    override val viewModel: ChatFeedDestination by viewModels()

    /**
     * Stays false until configLive first emits; until then onConfirmExit skips the dialog and
     * cancels at once.
     */
    private var inited: Boolean = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after the view is created, so binding.root already exists here.
        binding.root.setBottomSheetHeight(1.0f, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogNoBackground)
    }

    override fun onDestroyView() {
        binding.webView.apply {
            // Stops the page and drops the bridge added in bind while the binding is still valid,
            // before super tears the view down.
            stopLoading()
            removeJavascriptInterface(JS_INTERFACE_NAME)
        }
        super.onDestroyView()
    }

    override fun onFragmentBackPressed(): Boolean {
        onConfirmExit()
        // Always reports the press as handled; whether the screen closes is decided in
        // onConfirmExit.
        return true
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean,
        rootView: View?
    ): VerificationFrameBinding =
        VerificationFrameBinding.inflate(inflater, root, attachToRoot)

    override fun bind(viewModel: ChatFeedDestination) {
        binding.btnClose.setDebounceClickListener { onConfirmExit() }

        // handle system back
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // remove() is passed as onDismiss, so the callback unregisters itself only when the
            // user confirms closing in the dialog; the direct cancel branch leaves it registered.
            onConfirmExit { remove() }
        }

        // Maps page event names to view model handlers; the LOADED entry also gets a lambda that
        // sets enabled to false on the JsEvent it receives.
        val js = JsBridge(
            listOf(
                JsEvent("verificationStatus", viewModel::onGetVerificationStatus),
                JsEvent("LOGGER", viewModel::onAmplitudeEvent),
                JsEvent("LOADED", viewModel::onLoadedEvent) { consumer -> (consumer as JsEvent).enabled = false },
            )
        )

        // Registered here, before any loadUrl call in the observer below, so the interface already
        // exists when the first page loads.
        binding.webView.addJavascriptInterface(js, JS_INTERFACE_NAME)

        // Every config emission rebuilds both clients, clears the cache and reloads mfpUrl with
        // the new config.
        viewModel.configLive.observe(viewLifecycleOwner) { config ->
            inited = true

            binding.webView.apply {
                webViewClient = VerificationWebViewClient(viewModel, config, viewModel::sendErrorWebViewAnalytics)
                webChromeClient = VerificationChromeClient()

                // Passing true also removes cached files on disk, so each load fetches the page
                // again.
                clearCache(true)

                settings.apply {
                    javaScriptEnabled = true
                    databaseEnabled = true
                    domStorageEnabled = true

                    // Local file access stays off; files reach the page only through
                    // onShowFileChooser.
                    allowFileAccess = false
                    allowFileAccessFromFileURLs = false
                    allowUniversalAccessFromFileURLs = false
                }
            }

            binding.webView.loadUrl(viewModel.mfpUrl)
        }
    }

    /**
     * onDismiss runs only on the confirmed-close path; in the else branch the flow is cancelled
     * without calling it.
     */
    private fun onConfirmExit(onDismiss: (() -> Unit)? = null) {
        if (inited && viewModel.shouldShowExitConfirmation()) {
            (AlertDialog.Builder(requireContext()))
                .setTitle(R.string.kyc_exit_title)
                .setMessage(R.string.kyc_exit_message)
                .setNegativeButton(getString(R.string.action_yes_close)) { dialog, _ ->
                    onDismiss?.invoke()
                    viewModel.onCancel()
                    dialog.dismiss()
                }
                .setPositiveButton(R.string.button_cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        } else {
            viewModel.onCancel()
        }
    }

    private inner class VerificationWebViewClient(
        private val viewModel: ChatFeedDestination,
        private val config: WidgetConfig,
        onError: ((url: String?, code: Any?, error: Throwable) -> Unit)
    ) : AnalyticsWebViewClient(onError) {

        /**
         * Bound to the fragment's WebView, so commands run in whatever page that view currently
         * shows.
         */
        private val javascriptExecutor = JsExecutor(binding.webView)

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

            viewModel.onWidgetPageLoaded()
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Runs on every page start, including redirects, so each new document gets the config
            // injected.
            javascriptExecutor.execute(InjectConfigCommand(config))
        }

        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            super.onReceivedError(view, errorCode, description, failingUrl)

            // Under tests only the analytics call is skipped; loading still stops and the progress
            // bar is hidden.
            if (!ChatFeedDestination.isRunningAsTest) {
                viewModel.sendVerificationWidgetError(description)
            }

            binding.webView.stopLoading()
            binding.progressView.gone()
        }

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            // Any certificate error cancels the request, so the page fails instead of loading.
            handler?.cancel()
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            Logger.log(this@VerificationFrameFragment, "shouldOverrideUrlLoading: {}", url)

            // a redirect to the company site or a final status ends the verification
            return when {
                // Checked first, so about:blank is intercepted without completing the flow.
                url != null && url.contains("about:blank") -> true
                // A match anywhere in the URL counts: for example, a query string with status=fail
                // calls onComplete and returns true, so the WebView does not load it. Any other
                // URL returns false and loads normally.
                url != null && Regex("https?:\\/\\/[\\w.]*company.example|status=success|status=fail|about:blank")
                    .containsMatchIn(url) -> {
                    viewModel.onComplete()
                    true
                }
                else -> false
            }
        }
    }

    private inner class VerificationChromeClient : WebChromeClient() {

        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            Logger.log(this@VerificationFrameFragment, "console: {}", consoleMessage?.message())

            return super.onConsoleMessage(consoleMessage)
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            // Under tests the progress bar is never updated.
            if (ChatFeedDestination.isRunningAsTest) return

            // bindingSafe can be null after the view is gone, so late callbacks do nothing.
            bindingSafe?.progressView?.progress = newProgress
            // Visible only mid-load: a progress of 50 shows the bar, while 0 or 100 hides it.
            bindingSafe?.progressView?.isVisible = newProgress in 1..99
        }

        /**
         * The helper handles permissions; the boolean it returns tells the WebView whether the
         * chooser took ownership of filePathCallback.
         */
        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean = showFileChooserWithPermissions(
            requireActivity(),
            webView,
            filePathCallback,
            fileChooserParams
        )
    }

    companion object {
        /**
         * buildArgs writes both keys, so read the arguments through these constants rather than
         * their string values.
         */
        const val ARG_VERIFICATION_TYPE = "ARG_PAYMENT_TYPE"

        const val ARGUMENT_PAYMENT_EXIT_CONFIRMATION = "ARGUMENT_PAYMENT_EXIT_CONFIRMATION"

        private const val JS_INTERFACE_NAME = "Android"

        /**
         * Exit confirmation is requested by default unless the caller passes false.
         */
        fun buildArgs(type: VerificationType, showExitConfirmation: Boolean = true): Bundle =
            Bundle().apply {
                putSerializable(ARG_VERIFICATION_TYPE, type)
                putBoolean(ARGUMENT_PAYMENT_EXIT_CONFIRMATION, showExitConfirmation)
            }
    }
}
