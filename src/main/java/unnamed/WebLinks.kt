/*
 * Opens web addresses either in a Custom Tab or in WebActivity, passing each one through
 * normalizeUrlPrefix first. openUrlInChromeTab themes the tab with the primary color attribute and
 * a back-arrow close icon. If launching the tab throws, it offers an ACTION_VIEW chooser instead.
 * openUrlInWebActivity hands the normalized url to WebActivity, with a title that defaults to that
 * url.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import com.miralio.investments.R
import com.miralio.presentation.misc.WebActivity

// Drops a trailing slash and makes sure the url starts with a scheme, adding "www." to bare hosts.
fun normalizeUrlPrefix(url: String): String {
    // Only one trailing slash is removed, so "a.com//" keeps one.
    var normalizedUrl = url.replaceFirst("/$".toRegex(), "")

    if (!normalizedUrl.startsWith("www.") && !normalizedUrl.startsWith("http://") && !normalizedUrl.startsWith("https://")) {
        normalizedUrl = "www.$normalizedUrl"
    }
    if (!normalizedUrl.startsWith("http://") && !normalizedUrl.startsWith("https://")) {
        normalizedUrl = "http://$normalizedUrl"
    }
    return normalizedUrl
}

fun Context.openUrlInChromeTab(url: String) {
    val customTabsIntent = CustomTabsIntent.Builder()
        .setToolbarColor(getColorAttr(com.miralio.data.R.attr.colorPrimary))
        .addDefaultShareMenuItem()
        .setShowTitle(true)
        .setCloseButtonIcon(BitmapFactory.decodeResource(resources, R.drawable.ic_arrow_back))
        .build()

    try {
        customTabsIntent.launchUrl(this, Uri.parse(normalizeUrlPrefix(url)))
    } catch (e: Exception) {
        // No custom tab available: let the user pick any app that can view the url
        val browserIntent = Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .setData(Uri.parse(normalizeUrlPrefix(url)))
        startActivity(Intent.createChooser(browserIntent, ""))
    }
}

fun Context.openUrlInWebActivity(
    inputUrl: String,
    title: CharSequence? = null,
    fromCabinet: Boolean = false
) {
    val newUrl = normalizeUrlPrefix(inputUrl)
    // A null title falls back to the normalized url rather than to inputUrl.
    startActivity(WebActivity.getCallingIntent(this, title ?: newUrl, newUrl, fromCabinet))
}
