/*
 * Drives the app through AppHost around a strategy's details screen. Opened from a web link, it
 * walks the overview, statistics, feed and orders tabs and the trader's bio. It switches the
 * description between its translation and the original text. Signed in as a trader, it writes a
 * post in the trader's own strategy feed and deletes it. Each test waits for fragments in the
 * AppContainer and polls views with runUntil; the posting test also reads the back end's messages,
 * so the screen and the server must agree.
 */
package unnamed

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.miralio.investments.App
import com.miralio.investments.AppContainer
import com.miralio.investments.R
import com.miralio.investments.presentation.feed.trader.posts.StrategyPostsFragment
import com.miralio.investments.presentation.feed.trader.posts.StrategyPostsMenuDialogFragment
import com.miralio.investments.presentation.feed.trader.strategies.TraderStrategiesFragment
import com.miralio.investments.presentation.feed.trader.strategies.TraderStrategiesWidgetFragment
import com.miralio.investments.presentation.strategy.detail.StrategyDetailFragment
import com.miralio.investments.presentation.strategy.detail.about.AboutTraderFragment
import com.miralio.investments.presentation.strategy.detail.feed.investor.FeedInvestorFragment
import com.miralio.investments.presentation.strategy.detail.orders.StrategyOrdersFragment
import com.miralio.investments.presentation.strategy.detail.overview.StrategyOverviewFragment
import com.miralio.investments.presentation.strategy.detail.statistics.EquityFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A strategy's details: its overview, statistics, feed and orders, and its trader; the description's translation; the trader's own posts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class StrategyJobsTest {

    companion object {
        /**
         * Touches the shared back end before the first test.
         */
        @JvmStatic @BeforeClass fun backend() { AppHost.backend }
    }

    /**
     * Ends each test's app run, even after a failure.
     */
    @After fun endProcess() = AppHost.endProcess()

    @Test
    fun `a strategy's overview, statistics, feed and orders, and its trader's bio`() {
        // An ACTION_VIEW intent for the strategy's web link opens account 1002's details directly.
        // The cast fails if another activity comes up.
        val container = AppHost.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://invest.example/strategy/1002"))) as AppContainer
        val details = AppHost.awaitFragment<StrategyDetailFragment>(container)
        val tabs = details.requireView().findViewById<TabLayout>(R.id.strategyDetailsTabs)
        assertTrue(AppHost.shows(AppHost.awaitFragment<StrategyOverviewFragment>(container).requireView(), "Aggressive intraday trading of gold"))

        // Selects tabs by position: 1 is statistics (its EquityFragment), 2 is the feed and 3 is
        // the orders.
        tabs.getTabAt(1)!!.select()
        AppHost.awaitFragment<EquityFragment>(container)
        tabs.getTabAt(2)!!.select()
        assertTrue(AppHost.shows(AppHost.awaitFragment<FeedInvestorFragment>(container).requireView(), "Big move on the jobs report"))
        tabs.getTabAt(3)!!.select()
        assertTrue(AppHost.shows(AppHost.awaitFragment<StrategyOrdersFragment>(container).requireView(), "XAUUSD"))

        details.requireView().findViewById<View>(R.id.btnAboutTrader).performClick()
        assertTrue(AppHost.shows(AppHost.awaitFragment<AboutTraderFragment>(container).requireView(), "Gold specialist, trading the New York session."))
    }

    @Test
    fun `Translate shows the description's translation and Show original the text again`() {
        val container = AppHost.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://invest.example/strategy/1003"))) as AppContainer
        val overview = AppHost.awaitFragment<StrategyOverviewFragment>(container).requireView()
        val description = overview.findViewById<TextView>(R.id.tvOriginalText)
        val original = "Swing trades on the S&P 500 index, holding for several days."
        // Waits for the original text to load before translating, so the later equality can't pass
        // against a view that hasn't loaded yet.
        assertTrue(AppHost.runUntil { description.text.toString() == original })
        AppHost.click(overview, R.id.btnTranslate)
        // The translation is the original text prefixed with the language in brackets. If
        // LocaleInfo.language is en, it reads "[en] Swing trades…".
        assertTrue(AppHost.runUntil { description.text.toString() == "[${LocaleInfo.language}] $original" })
        AppHost.click(overview, R.id.btnShowOriginal)
        // Checked without polling, so switching back must take effect at once.
        assertEquals(original, description.text.toString())
    }

    @Test
    fun `the trader posts in their strategy's feed and deletes the post`() {
        val container = AppHost.signIn("trader@example.com", "Trader123")
        // Opens the wallet, where the trader's strategies widget is shown.
        AppHost.wallet(container)
        val widget = AppHost.awaitFragment<TraderStrategiesWidgetFragment>(container).requireView()
        // The result is not asserted; the wait only gives See all time to appear before the click.
        AppHost.runUntil { widget.findViewById<View>(R.id.seeAllAction).isShown }
        AppHost.click(widget, R.id.seeAllAction)
        AppHost.tap(AppHost.awaitFragment<TraderStrategiesFragment>(container).requireView(), "Steady Trend")
        val details = AppHost.awaitFragment<StrategyDetailFragment>(container)
        // The feed tab of the trader's own strategy shows StrategyPostsFragment, where posts are
        // written.
        details.requireView().findViewById<TabLayout>(R.id.strategyDetailsTabs).getTabAt(StrategyDetailTab.NEWS_FEED.index)!!.select()
        val feed = AppHost.awaitFragment<StrategyPostsFragment>(container).requireView()

        val text = "Closing the week in profit"
        feed.findViewById<TextView>(R.id.messageEditText).text = text
        AppHost.click(feed, R.id.createPostAction)
        // The feed reloads 2 s on, keeping its place on the post that was first: the new one comes in above it, at the top.
        val posts = feed.findViewById<RecyclerView>(R.id.recyclerView)
        // Scrolls to the top and reads the first row's text. With no row, the null text becomes
        // the string "null", which never equals the post.
        fun top(): String {
            posts.scrollToPosition(0)
            return posts.getChildAt(0)?.findViewById<TextView>(R.id.messageTextView)?.text.toString()
        }
        assertTrue(AppHost.runUntil(20_000) { top() == text })
        // The back end lists account 1001's newest message first, so that message must be the new
        // post.
        assertEquals(text, AppHost.backend.messages(1001).first())

        // Opens the overflow menu on the top row, which holds the new post.
        AppHost.click(posts.getChildAt(0), R.id.overflowAction)
        AppHost.click(AppHost.awaitFragment<StrategyPostsMenuDialogFragment>(container).requireView(), R.id.deleteAction)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // After the delete, the back end's newest message must no longer be the post and must be
        // the one shown at the top.
        assertTrue(AppHost.runUntil(20_000) { AppHost.backend.messages(1001).first().let { it != text && top() == it } })
    }
}
