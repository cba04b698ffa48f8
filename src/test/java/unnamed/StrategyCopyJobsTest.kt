/*
 * Drives the whole app under Robolectric through AppHost to run a signed-in user's strategy tasks
 * from start to finish. It re-sorts the filtered strategy list, copies a strategy twice, stars and
 * unstars it, opens a strategy's feed from a push and shares its partner link. Every test
 * navigates by waiting for fragments to appear in the AppContainer, then acts on their views.
 * Checks poll the screen or the back end through runUntil until they hold or time runs out. The
 * back end outlives each test, so a test that changes its data either undoes the change or uses an
 * account the others don't read.
 */
package unnamed

import android.content.Intent
import android.widget.TextView
import androidx.work.WorkManager
import androidx.appcompat.widget.Toolbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.miralio.investments.App
import com.miralio.investments.AppContainer
import com.miralio.investments.R
import com.miralio.investments.presentation.investment.details.InvestmentDetailsFragment
import com.miralio.investments.work.SyncStarredWorker
import com.miralio.investments.presentation.common.progressdialog.ProgressDialogActivity
import com.miralio.investments.presentation.investment.start.InvestmentStartFragment
import com.miralio.investments.presentation.strategy.categories.CategoriesFragment
import com.miralio.investments.presentation.strategy.categories.StrategiesFragment
import com.miralio.investments.presentation.strategy.categories.menu.StrategySortingDialogFragment
import com.miralio.investments.presentation.strategy.detail.StrategyDetailFragment
import com.miralio.investments.presentation.strategy.detail.feed.investor.FeedInvestorFragment
import com.miralio.investments.presentation.strategy.filters.FiltersFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A signed-in investor's strategy jobs: sorting the list, starring, sharing and copying a strategy; a feed push. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w411dp-h1600dp")
class StrategyCopyJobsTest {

    companion object {
        /**
         * Reads AppHost.backend only for its side effect, so the back end is in place before any
         * test of the class runs.
         */
        @JvmStatic @BeforeClass fun backend() { AppHost.backend }
    }

    /**
     * Runs after every test, whether it passed or failed, so each test's app run is ended before
     * the next one begins.
     */
    @After fun endProcess() = AppHost.endProcess()

    /** Signs in (unless given the [container] of a signed-in app) and opens the details of [name] from the home screen. */
    private fun details(name: String, container: AppContainer = AppHost.signIn()): Pair<AppContainer, StrategyDetailFragment> {
        // Taps the strategy's name on the home screen. The name check that follows makes a tap
        // that opened the wrong strategy fail here rather than in a later step.
        AppHost.tap(AppHost.awaitFragment<CategoriesFragment>(container).requireView(), name)
        val details = AppHost.awaitFragment<StrategyDetailFragment>(container)
        assertTrue(AppHost.shows(details.requireView(), name))
        return container to details
    }

    /**
     * Fires the toolbar menu action by its id without opening the overflow menu; 0 passes no extra
     * perform flags.
     */
    private fun menuItem(details: StrategyDetailFragment, id: Int) =
        details.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(id, 0)

    @Test
    fun `the filter sheet's results list re-sorts from the sort sheet`() {
        val container = AppHost.signIn()
        val home = AppHost.awaitFragment<CategoriesFragment>(container).requireView()
        assertTrue(AppHost.shows(home, "Steady Trend"))
        // Opens the filter sheet and asks for its results without changing any filter; the results
        // come as a separate StrategiesFragment list.
        AppHost.click(home, R.id.btnFilter)
        AppHost.click(AppHost.awaitFragment<FiltersFragment>(container).requireView(), R.id.showResultsView)
        val list = AppHost.awaitFragment<StrategiesFragment>(container).requireView()
        assertTrue(AppHost.shows(list, "Gold Rush"))
        // Compares offsets in the list's combined text, before any sorting. If Steady Trend were
        // missing, its index of -1 would make the check fail.
        assertTrue(AppHost.text(list).indexOf("Gold Rush") < AppHost.text(list).indexOf("Steady Trend"))
        AppHost.click(list, R.id.btnSort)
        val sheetView = AppHost.awaitFragment<StrategySortingDialogFragment>(container).requireView()
        // Picks the Risk criterion first and then its Lowest risk order, before applying them.
        AppHost.tap(sheetView, "Risk")
        AppHost.tap(sheetView, "Lowest risk")
        AppHost.click(sheetView, R.id.applyButton)
        // `in 0 until` needs Steady Trend to be found and placed strictly above Gold Rush. Offsets
        // 12 and 40 pass; -1 and 40 do not.
        assertTrue(AppHost.runUntil { AppHost.text(list).let { it.indexOf("Steady Trend") in 0 until it.indexOf("Gold Rush") } })
    }

    @Test
    fun `start copying a strategy from its details creates the investment and opens its details, and a second one shows beside it`() {
        // The seed's trader copies none: the first start is in a strategy not copied yet, the second in one copied already
        // (and the investor's portfolio, which other job tests read, stays as seeded).
        val container = AppHost.signIn("trader@example.com", "Trader123")
        // Reads the trader's copied accounts fresh from the back end on each call and counts the
        // entries equal to 1003, the account of Index Swing.
        val copies = { AppHost.backend.copying("trader@example.com").count { it == 1003L } }
        repeat(2) {
            val before = copies()
            val (_, details) = details("Index Swing", container)
            // `it` is the pass number and indexes the expected label: pass 0 needs Start copying
            // and pass 1 needs Open new investment. The repeat count therefore can't go beyond the
            // list's two entries.
            assertTrue(AppHost.runUntil { details.requireView().findViewById<TextView>(R.id.startCopyButton).text.toString() == listOf("Start copying", "Open new investment")[it] })
            AppHost.click(details.requireView(), R.id.startCopyButton)
            val start = AppHost.awaitFragment<InvestmentStartFragment>(container).requireView()
            assertTrue(AppHost.shows(start, "The amount must be from"))
            start.findViewById<TextInputLayout>(R.id.amountInput).editText!!.setText("150")
            AppHost.click(start, R.id.continueButton)
            // Continuing starts the progress screen as a new activity. AppHost.next returns it,
            // and the cast fails if it is anything other than a ProgressDialogActivity.
            val progress = AppHost.next(container) as ProgressDialogActivity
            // Allows 20 s for the confirmation, because the copy goes through the back end. Once
            // it shows, the back end's count must already be one above this pass's starting value.
            assertTrue(AppHost.shows(progress.window.decorView, "Copying started", 20_000))
            assertEquals(before + 1, copies())
            assertTrue(AppHost.runUntil { progress.isFinishing })
            // Leaves the finishing progress screen for the container, where the new investment's
            // details must be open.
            AppHost.back(progress, container)
            assertTrue(AppHost.shows(AppHost.awaitFragment<InvestmentDetailsFragment>(container).requireView(), "Index Swing"))
            // Back through the strategy's details to the home screen.
            container.onBackPressed()
            container.onBackPressed()
        }
        val portfolio = AppHost.portfolio(container)
        // Each copy adds one Index Swing card, so splitting the portfolio text on the name gives
        // copies + 1 pieces; two copies give three. The failure message is the portfolio text,
        // read once before polling starts.
        assertTrue(AppHost.text(portfolio), AppHost.runUntil { AppHost.text(portfolio).split("Index Swing").size - 1 == copies() })
    }

    @Test
    fun `a star on the details is synced to the back end`() {
        val (_, details) = details("Index Swing")
        // True when every run of the unique SyncStarredWorker work has reached a finished state.
        // With nothing enqueued, `all` on the empty list is also true.
        val sync = { WorkManager.getInstance(details.requireContext()).getWorkInfosForUniqueWork(SyncStarredWorker.TAG).get().all { it.state.isFinished } }
        menuItem(details, StrategyDetailFragment.ID_MENU_ITEM_FAV)
        // Waits up to 20 s for two things: the back end listing account 1003 as starred for the
        // investor, and the sync work settling.
        assertTrue(AppHost.runUntil(20_000) { 1003L in AppHost.backend.starred("investor@example.com") && sync() })
        // Unstarred again, as the user found it (the job tests share the stand-in).
        menuItem(details, StrategyDetailFragment.ID_MENU_ITEM_FAV)
        // Unstarring waits only on the back end, not on the sync work.
        assertTrue(AppHost.runUntil(20_000) { 1003L !in AppHost.backend.starred("investor@example.com") })
    }

    @Test
    fun `a feed push opens the strategy's feed`() {
        // Builds the extras a push carries: a push id, the FEED event and the account id as a
        // string.
        val push = Intent().putExtra(DeepLinkHandler.PARAM_PUSH_ID, "9").putExtra(DeepLinkHandler.PARAM_EVENT, "FEED").putExtra("account_id", "1002")
        // Launching with the push must land on the AppContainer, or the cast fails.
        val container = AppHost.launch(push) as AppContainer
        val details = AppHost.awaitFragment<StrategyDetailFragment>(container)
        AppHost.awaitFragment<FeedInvestorFragment>(container)
        // The tab is compared by its index, so this check relies on StrategyDetailTab.NEWS_FEED
        // matching the tab order on screen.
        assertTrue(AppHost.runUntil { details.requireView().findViewById<TabLayout>(R.id.strategyDetailsTabs).selectedTabPosition == StrategyDetailTab.NEWS_FEED.index })
    }

    @Test
    fun `the details share the strategy's partner link`() {
        val (container, details) = details("Yen Carry")
        menuItem(details, StrategyDetailFragment.ID_MENU_ITEM_SHARE)
        // Sharing starts a chooser. The loop waits until a start is recorded, and the shared
        // intent is then read from the chooser's EXTRA_INTENT.
        AppHost.idleUntil { shadowOf(container).peekNextStartedActivity() != null }
        val share = shadowOf(container).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text must be exactly this partner link, with the Yen Carry account added as
        // the strategy query parameter.
        assertEquals("https://partners.example.com/r/0b1c2d3e4f5a4b6c8d7e9f0a1b2c3d4e?strategy=1004", share.getStringExtra(Intent.EXTRA_TEXT))
    }
}
