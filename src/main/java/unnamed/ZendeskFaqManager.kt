/*
 * Sets up the Zendesk help center in the background when constructed, then opens either the full
 * help center or one article chosen from remote feature data. Setup picks a FAQ locale from the
 * app configuration on an io thread and stores it. It then initializes Zendesk and Support with
 * that locale and requests the categories. The category callback switches the stored locale to US
 * English when the request fails or returns nothing. start and showArticle reapply the stored
 * locale before they build intents, and showArticle keeps only its latest feature lookup alive.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
import android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP
import androidx.fragment.app.FragmentActivity
import java.util.Locale
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import io.reactivex.functions.Function
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.support.Category
import zendesk.support.Support
import zendesk.support.guide.HelpCenterActivity
import zendesk.support.guide.HelpCenterActivityExt
import zendesk.support.guide.ViewArticleActivity
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import io.reactivex.disposables.Disposable

class ZendeskFaqManager(
        val app: Application,
        private val faqUrl: String,
        private val faqAppId: String,
        private val faqClientId: String,
        private val deviceId: String,
        val featureRepository: FeaturesRepository
) : Faq {
    /**
     * Subscription of the latest showArticle lookup; each call disposes the previous one so only
     * the most recent request can open a screen.
     */
    private var disposable: Disposable? = null
    /**
     * Set once the locale step finishes; start and showArticle skip reapplying it until then.
     */
    @Volatile
    private lateinit var faqLocale: Locale

    /**
     * Category callback from initZendesk; it can overwrite the locale already stored, which only
     * reaches the SDK the next time setFaqLocale runs.
     */
    private val callBack = object : ZendeskCallback<List<Category>>() {
        override fun onError(error: ErrorResponse?) {
            Logger.log(this@ZendeskFaqManager, "HelpCenterActivityExt::getHelpError {}", error)
            faqLocale = Locale.US
        }

        override fun onSuccess(result: List<Category>?) {
            Logger.log(this@ZendeskFaqManager, "HelpCenterActivityExt::getHelp {} -> {}", faqLocale, result?.firstOrNull()?.name)
            // A null or empty list counts as no help center content in the detected language.
            if (result.isNullOrEmpty()) {
                faqLocale = Locale.US
            }
        }
    }

    // After the callback above, which the setup hands to Zendesk from another thread.
    init {
        // Runs from the constructor, so start or showArticle can be called before setup finishes.
        initFaqAsync()
    }

    private fun initFaqAsync() {
        // The locale is computed and Zendesk initialized on an io scheduler thread; doOnSuccess
        // stores the locale before flatMapCompletable passes it to initZendesk.
        Single.fromCallable {
            val config = app.resources.configuration.locale
            // Chinese of any region becomes zh_CN, any English becomes en_US, and other languages
            // keep only their language code, e.g. a de_AT configuration yields de.
            when (config.language) {
                Locale.CHINESE.language -> Locale.SIMPLIFIED_CHINESE
                Locale.ENGLISH.language -> Locale.US
                else -> Locale(config.language)
            }
        }.subscribeOn(Schedulers.io())
                .doOnSuccess { faqLocale = it }
                .flatMapCompletable { initZendesk(faqLocale) }
                .subscribe(
                        { Logger.d(this@ZendeskFaqManager, "Zendesk initialized") },
                        {
                            // Failures are logged and reported but not retried; if the locale step
                            // itself fails, faqLocale stays uninitialized.
                            Logger.e(this@ZendeskFaqManager, "Failed to initialize zendesk", it)
                            Analytics.error("initialize_zendesk", it)
                        }
                )
    }

    /**
     * Runs the SDK calls in sequence: core init, an anonymous identity named by deviceId, Support
     * on top of core, the locale override, then an async category request answered in callBack.
     */
    private fun initZendesk(locale: Locale): Completable {
        return Completable.fromCallable {
            Zendesk.INSTANCE.init(app, faqUrl, faqAppId, faqClientId)
            Zendesk.INSTANCE.setIdentity(AnonymousIdentity.Builder().withNameIdentifier(deviceId).build())
            Support.INSTANCE.init(Zendesk.INSTANCE)
            Support.INSTANCE.helpCenterLocaleOverride = locale
            // If provider() or helpCenterProvider() returns null, no request is sent and the
            // detected locale is kept.
            Support.INSTANCE.provider()?.helpCenterProvider()?.getCategories(callBack)
        }
    }

    /**
     * Pushes the stored locale into Support before a screen opens, so a US fallback set by
     * callBack after setup still reaches later screens.
     */
    private fun setFaqLocale() {
        if (!::faqLocale.isInitialized) return
        Logger.log(this, "HelpCenterActivityExt:: locale: {}", faqLocale)
        Support.INSTANCE.helpCenterLocaleOverride = faqLocale
    }

    // Picks the help center article id that belongs to the requested article.
    private class CommissionSelector(private val article: ArticleAnalyticsEvent) : Function<FeatureHelpCenter, Long?> {
        /**
         * A when expression without else must list every constant; a null field yields null, which
         * showArticle treats as nothing to open.
         */
        override fun apply(it: FeatureHelpCenter) = when (article) {
            ArticleAnalyticsEvent.ARTICLE_COMMISSION -> it.articleCommission
            ArticleAnalyticsEvent.ARTICLE_COPY_COEFFICIENT -> it.articleCopyCoefficient
            ArticleAnalyticsEvent.ARTICLE_SLTP -> it.articleSlTp
            ArticleAnalyticsEvent.ARTICLE_FIXED_PROFIT -> it.articleFixedProfit
            ArticleAnalyticsEvent.ARTICLE_BECOME_STRATEGY_PROVIDER -> it.becomeStrategyProvider
        }
    }

    /**
     * Looks up the feature ids, selects the one for this article and, only when it exists, logs
     * the start events and opens the article screen.
     */
    override fun showArticle(context: Context, article: ArticleAnalyticsEvent) {
        disposable?.takeUnless { it.isDisposed }?.dispose()
        // The callback gets either the id or an error; on error articleId is null and nothing
        // opens.
        disposable = featureRepository.getFeatureHelpCenter().map(CommissionSelector(article))
                .subscribe { articleId, _ ->
                    articleId?.let {
                        setFaqLocale()
                        // This builder only produces the UI config handed to the article intent;
                        // contact-us is hidden in both.
                        val builder = ViewArticleActivity.builder()
                        val articleUiConfig = builder
                                .withContactUsButtonVisible(false)
                                .config()
                        val intent = ViewArticleActivity.builder(it)
                                .withContactUsButtonVisible(false)
                                .intent(context, articleUiConfig)
                        Analytics.event("faq_was_started")
                        article.analyticEvent?.also { Analytics.event(it) }
                        // A FragmentActivity opens it via withResult so FaqClosedListener logs the
                        // close.
                        if (context is FragmentActivity) {
                            context.withResult(intent, FaqClosedListener)
                        } else {
                            // A non-activity Context needs NEW_TASK to start an activity;
                            // single-top and reorder-to-front bring an existing instance forward
                            // instead of stacking another.
                            intent.addFlags(FLAG_ACTIVITY_NEW_TASK)
                            intent.addFlags(FLAG_ACTIVITY_SINGLE_TOP)
                            intent.addFlags(FLAG_ACTIVITY_REORDER_TO_FRONT)
                            context.startActivity(intent)
                        }
                    }
                }
    }

    /**
     * Opens the full help center with contact-us hidden in both the list and article views, after
     * reapplying the locale.
     */
    override fun start(context: Context) {
        setFaqLocale()
        val articleUiConfig = ViewArticleActivity.builder().withContactUsButtonVisible(false).config()
        val builder = HelpCenterActivity.builder()
                .withContactUsButtonVisible(false)
        val intent = builder.intent(context, articleUiConfig)
        // Redirects the intent built for HelpCenterActivity to HelpCenterActivityExt in this app's
        // package, keeping the builder's extras.
        intent.setClassName(context.packageName, HelpCenterActivityExt::class.java.name)
        // NEW_TASK lets start be called with any Context, not only an activity.
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
