package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.miralio.investments.App
import com.miralio.investments.AppContainer
import com.miralio.investments.R
import com.miralio.investments.presentation.strategy.detail.StrategyDetailFragment
import com.miralio.investments.presentation.strategy.detail.about.AboutTraderFragment
import com.miralio.investments.presentation.strategy.detail.feed.investor.FeedInvestorFragment
import com.miralio.investments.presentation.strategy.detail.orders.StrategyOrdersFragment
import com.miralio.investments.presentation.strategy.detail.overview.StrategyOverviewFragment
import com.miralio.investments.presentation.strategy.detail.statistics.EquityFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A strategy's details: its overview, statistics, feed and orders, and its trader. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class StrategyJobsTest {

    companion object {
        @JvmStatic @BeforeClass fun backend() { AppHost.backend }
    }

    @After fun endProcess() = AppHost.endProcess()

    @Test
    fun `a strategy's overview, statistics, feed and orders, and its trader's bio`() {
        val container = AppHost.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://invest.example/strategy/1002"))) as AppContainer
        val details = AppHost.awaitFragment<StrategyDetailFragment>(container)
        val tabs = details.requireView().findViewById<TabLayout>(R.id.strategyDetailsTabs)
        assertTrue(AppHost.shows(AppHost.awaitFragment<StrategyOverviewFragment>(container).requireView(), "Aggressive intraday trading of gold"))

        tabs.getTabAt(1)!!.select()
        AppHost.awaitFragment<EquityFragment>(container)
        tabs.getTabAt(2)!!.select()
        assertTrue(AppHost.shows(AppHost.awaitFragment<FeedInvestorFragment>(container).requireView(), "Big move on the jobs report"))
        tabs.getTabAt(3)!!.select()
        assertTrue(AppHost.shows(AppHost.awaitFragment<StrategyOrdersFragment>(container).requireView(), "XAUUSD"))

        details.requireView().findViewById<View>(R.id.btnAboutTrader).performClick()
        assertTrue(AppHost.shows(AppHost.awaitFragment<AboutTraderFragment>(container).requireView(), "Gold specialist, trading the New York session."))
    }
}
