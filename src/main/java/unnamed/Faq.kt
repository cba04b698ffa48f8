package unnamed

import android.content.Context

/**
 * The help centre as the screens reach it: its start page, or one article (ZendeskFaqManager).
 */
interface Faq {
    fun showArticle(context: Context, article: ArticleAnalyticsEvent)

    fun start(context: Context)
}
