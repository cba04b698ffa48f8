/*
 * Serializable value pairing a string-resource title with an article analytics event.
 */
package unnamed

import androidx.annotation.StringRes

import java.io.Serializable

data class FaqAction(
    @StringRes
    val actionTitleRes: Int,
    val article: ArticleAnalyticsEvent
) : Serializable
