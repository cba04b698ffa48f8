/*
 * Reacts to each non-null KYC config by giving the fragment's WebView this package's two clients,
 * setting its storage, script and file-access options and loading the KYC page. The chrome client
 * injects the config later, once loading reaches 100. Both clients get this observer so they can
 * reach the fragment and the view model.
 */
package com.miralio.investments.presentation.kyc

import android.webkit.WebView
import com.miralio.investments.R
import unnamed.KycPermissionsViewModel
import unnamed.KycPermissionsViewModel.KycConfig
import unnamed.LiveDataObserver
import unnamed.log

class ConfigObserver(
    val fragment: KycFragment,
    val viewModel: KycPermissionsViewModel,
) : LiveDataObserver<KycConfig> {

    override fun onChanged(config: KycConfig?) = when {
        // A null config is ignored, and the WebView is left as it was.
        config == null -> Unit
        else -> {
            fragment.log("KYC CONFIG: {}", config)
            with(fragment.requireView().findViewById<WebView>(R.id.webView)) {
                webViewClient = KycWebViewClient(this@ConfigObserver, fragment.screenName)
                webChromeClient = KycWebChromeClient(this@ConfigObserver, config)
                clearCache(true)
                settings.apply {
                    domStorageEnabled = true
                    allowContentAccess = true
                    javaScriptEnabled = true
                    @Suppress("DEPRECATION")
                    databaseEnabled = true
                    allowFileAccess = false
                    allowFileAccessFromFileURLs = false
                    allowUniversalAccessFromFileURLs = false
                }
                loadUrl("https://api.kycframe.example/st/kyc/")
            }
        }
    }
}
