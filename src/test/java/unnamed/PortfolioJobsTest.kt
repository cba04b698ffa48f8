/*
 * Drives the whole app through `AppHost` as a user would. It signs in, opens the portfolio and an
 * investment's details, and acts on views found by id or by their visible text. For alerts and
 * feedback, it also checks what the back end stored. `AppHost.backend` is read once before the
 * class's tests, and `AppHost.endProcess` runs after each test. Some state is prepared without the
 * UI: `investor` signs in through the auth repository, and `invest` starts a new investment
 * through the investment repository. A few tests call view models or mappers directly. `details`
 * and `confirmStop` are shared steps for opening a named investment and stopping it.
 */
package unnamed

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.miralio.investments.App
import com.miralio.investments.AppContainer
import com.miralio.investments.R
import com.miralio.investments.presentation.investment.details.InvestmentDetailsFragment
import com.miralio.investments.presentation.investment.details.alerts.edit.EditAlertFragment
import com.miralio.investments.presentation.investment.details.orders.active.InvestmentActiveOrdersFragment
import com.miralio.investments.presentation.investment.details.orders.history.InvestmentHistoryOrdersFragment
import com.miralio.investments.presentation.investment.details.profit.ProfitFragment
import com.miralio.investments.presentation.investment.details.rate.RateUsTrickyDialogFragment
import com.miralio.investments.presentation.investment.details.rate.feedback.RateUsFeedbackFragment
import com.miralio.investments.presentation.investment.details.sltp.SlTpFragment
import com.miralio.investments.presentation.investment.details.sltp.edit.SlTpEditConfirmFragment
import com.miralio.investments.presentation.investment.details.sltp.edit.SlTpEditFragment
import com.miralio.investments.presentation.portfolio.PortfolioFragment
import com.miralio.investments.presentation.portfolio.stop.StopInvestmentFragment
import com.miralio.investments.presentation.strategy.suggested.SuggestedStrategiesFragment
import io.reactivex.Flowable
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import kotlin.math.roundToInt

/** The portfolio from the start: its investments, their details (orders, profit, protection levels, alerts), and stopping one (rate us after a profit). */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class PortfolioJobsTest {

    companion object {
        /**
         * The expression is evaluated only for what `AppHost` does on that access; its value is
         * discarded.
         */
        @JvmStatic @BeforeClass fun backend() { AppHost.backend }
    }

    @After fun end() = AppHost.endProcess()

    /** The details of the running investment in [name], opened from its row in the portfolio. */
    private fun details(container: AppContainer, name: String = "Gold Rush"): View {
        // The row is found by the investment's visible name, and the details fragment is awaited
        // before its view is used.
        AppHost.tap(AppHost.portfolio(container), name)
        val details = AppHost.awaitFragment<InvestmentDetailsFragment>(container).requireView()
        // The stop button's label confirms that the opened investment is still running. The stop
        // tests depend on that button being there.
        assertTrue(AppHost.shows(details, "Stop copying"))
        return details
    }

    /** Stop confirmed in the dialog; the progress screen shows the result and goes back to [container]. */
    private fun confirmStop(container: AppContainer) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The positive button starts a progress activity. `next` returns the activity started
        // after the container.
        val progress: Activity = AppHost.next(container)
        assertTrue(AppHost.shows(progress.window.decorView, "The investment was stopped"))
        // The progress activity finishes itself once the result is shown, so the test waits for
        // that before going back.
        AppHost.runUntil { progress.isFinishing }
        AppHost.back(progress, container)
    }

    /** The investor signed in on the stand-in through the app's repository: the user and the app's API sending their token. */
    private fun investor(): Pair<AuthUser, InvestmentApi> {
        val user = AuthUser()
        // The API takes the user through a lambda, so the token and uid set after login apply to
        // its later requests.
        val api = backendApi { user }
        val login = LegacyAuthRepository(api, { AfcHeaders() }, { AppsFlyerInfo("test-device", "test-app") })
            .login("investor@example.com", "Investor1").blockingGet()
        user.jwtToken = login.token.accessToken
        // The uid is stored alongside the token, because the repositories built by callers read
        // the same user object.
        user.uid = login.uuid
        return user to api
    }

    /** Starts copying Yen Carry through the app's repository against the stand-in; gives its name. */
    private fun invest(): String {
        val (user, api) = investor()
        // A plain `OkHttpClient` feeds the websocket part. `start` below only needs the HTTP API.
        val investments = InvestmentRepositoryImpl2({ user }, api, InvestmentsWs(OkHttpClient()), { AfcHeaders() })
        val request = Investment.TopUpRequest().apply {
            amount = 200f
            // 200 is invested with manager account 1004. The wallet account is read from the back
            // end, not fixed, so it matches the signed-in investor.
            managerAccount = 1004L
            walletAccount = InvestmentAccountRepository({ user }, api).getUserAccount().blockingGet()
        }
        // Both `!!` fail the test if the started investment comes back without itself or its name.
        // The name is what later steps look the row up by.
        return investments.start(request).blockingGet().investment!!.name!!
    }

    @Test
    fun `the portfolio lists the investor's running and stopped investments`() {
        val container = AppHost.signIn()
        val copying = AppHost.portfolio(container)
        assertTrue(AppHost.text(copying), AppHost.shows(copying, "Gold Rush"))
        // The archive tab holds the stopped investments, separate from the copying tab read above.
        val archive = AppHost.portfolio(container, OrdersType.ARCHIVE)
        // The seed's stopped investment is the oldest one, the last row.
        val rows = archive.findViewById<RecyclerView>(R.id.recyclerView)
        AppHost.shows(archive, "USD")
        // Scrolls to the last row, where the oldest stopped investment sits. Rows outside the
        // visible window are not bound, so they cannot be matched by text.
        rows.scrollToPosition(rows.adapter!!.itemCount - 1)
        assertTrue(AppHost.text(archive), AppHost.shows(archive, "Index Swing"))
    }

    @Test
    fun `an investment's details show its orders, protection levels and alerts`() {
        val container = AppHost.signIn()
        val details = details(container)
        // The active orders tab opens first. Tab index 1 below selects the order history.
        assertTrue(AppHost.shows(AppHost.awaitFragment<InvestmentActiveOrdersFragment>(container).requireView(), "XAUUSD"))
        details.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        val history = AppHost.awaitFragment<InvestmentHistoryOrdersFragment>(container).requireView()
        assertTrue(AppHost.text(history), AppHost.shows(history, "XAUUSD"))
        // The profit fragment is only awaited, to show that the details create it. Its content is
        // not checked.
        AppHost.awaitFragment<ProfitFragment>(container)
        // With no take profit set, the protection card offers to set one.
        assertTrue(AppHost.shows(AppHost.awaitFragment<SlTpFragment>(container).requireView(), "Set take profit"))
        assertTrue(AppHost.shows(details.findViewById(R.id.clAlerts), "Add alert"))
    }

    @Test
    fun `a history reloaded while its earlier list loads shows the first page`() {
        val (user, api) = investor()
        val investments = InvestmentRepositoryImpl2({ user }, api, InvestmentsWs(OkHttpClient()), { AfcHeaders() })
        val investment = investments.getAll(Investment.StatusFilter()).blockingGet().data.first { it.name == "Gold Rush" }
        // The last live data holds the investment the history belongs to.
        val history = InvestmentHistoryViewModelModule().viewModel(AppState(RuntimeEnvironment.getApplication()), investments,
            InvestmentsRepository({ user }, api, InvestmentsWs(OkHttpClient())), investment, MutableLiveData(), MutableLiveData(investment))
        // The details rebuild their tabs on each emission of the investment, so the history page binds, and reloads, twice.
        history.reloadData()
        // The first list is kept before the second `reloadData` replaces `pageLiveData`, so both
        // lists can be observed.
        val earlier = history.pageLiveData!!
        history.reloadData()
        val later = history.pageLiveData!!
        // Each list stands empty until its first page is in.
        val loading = later.value
        // Observing forever makes the list active so it loads. The earlier list must reach a
        // non-empty first page.
        earlier.observeForever {}
        assertTrue(AppHost.idleUntil { earlier.value?.isNotEmpty() == true })
        later.observeForever {}
        assertTrue(AppHost.idleUntil { later.value !== loading })
        // Equal sizes show that the second reload ended on the same first page as the first one,
        // not on a shorter or empty list.
        assertEquals(earlier.value!!.size, later.value!!.size)
    }

    @Test
    fun `the copying list loaded again follows its investments' income by one stream`() {
        val container = AppHost.signIn()
        AppHost.portfolio(container)
        // The copying tab's fragment is used only to borrow its view model's collaborators.
        val shown = AppHost.fragments(container).filterIsInstance<PortfolioFragment>().first { it.tabType == OrdersType.COPYING }.viewModel
        val streams = AtomicInteger()
        // Every call goes to the shown repository except `getChanges`. That returns a stream that
        // never emits or ends, and counts subscriptions up on subscribe and down on cancel. So
        // `streams` is the number of live income streams.
        val counted = object : InvestmentsService by shown.investmentRepository {
            override fun getChanges(ids: Array<Investment>) = Flowable.never<List<Investment.IncomeLive>>()
                .doOnSubscribe { streams.incrementAndGet() }.doFinally { streams.decrementAndGet() }
        }
        // A fresh view model over the counting repository, so the fragment's own subscriptions do
        // not enter the count.
        val viewModel = InvestmentsViewModel(shown.appStateViewModel, counted, shown.router)
        // The tab's reload asks for the first page again, as its list source does.
        val pages = AtomicInteger()
        // Page 0 is loaded twice. Each completed load increments `pages` through its callback.
        repeat(2) { viewModel.loadInvestments(OrdersType.COPYING, 0) { pages.incrementAndGet() } }
        // Waits until both loads are done and at least one stream is open.
        assertTrue(AppHost.idleUntil { pages.get() == 2 && streams.get() > 0 })
        // Gives a second stream up to 1000 ms to appear. The result is not asserted; only the
        // count afterwards is.
        AppHost.idleUntil(1000) { streams.get() > 1 }
        // Exactly one open stream after two loads: the second load must not leave the first load's
        // stream running beside its own.
        assertEquals(1, streams.get())
    }

    @Test
    fun `a stop loss within the options is saved and shows in the details`() {
        val container = AppHost.signIn()
        val details = details(container)
        AppHost.click(details, R.id.stopLossCardView)
        val edit = AppHost.awaitFragment<SlTpEditFragment>(container).requireView()
        val value = edit.findViewById<TextView>(R.id.equityValue)
        value.text = "4"
        // A value of 4 is outside the options, so the save button must stay disabled for the whole
        // 2000 ms.
        assertFalse(AppHost.runUntil(2000) { edit.findViewById<View>(R.id.saveButton).isEnabled })
        value.text = "900"
        assertTrue(AppHost.runUntil { edit.findViewById<View>(R.id.saveButton).isEnabled })
        // Saving opens a confirmation screen, and its own save button commits the new level.
        AppHost.click(edit, R.id.saveButton)
        AppHost.click(AppHost.awaitFragment<SlTpEditConfirmFragment>(container).requireView(), R.id.saveButton)
        // The details must show the saved level with its currency.
        assertTrue(AppHost.shows(details.findViewById(R.id.sltpContainer), "900 USD"))
    }

    @Test
    fun `an alert added to an investment shows in its details and leaves them when deleted`() {
        val container = AppHost.signIn()
        val details = details(container)
        AppHost.click(details, R.id.btnAddAlert)
        val edit = AppHost.awaitFragment<EditAlertFragment>(container).requireView()
        // The alert is entered as an amount, not a percentage.
        edit.findViewById<TextView>(R.id.equityValue).text = "900"
        assertTrue(AppHost.runUntil { edit.findViewById<View>(R.id.saveButton).isEnabled })
        AppHost.click(edit, R.id.saveButton)
        val alerts = details.findViewById<RecyclerView>(R.id.rvAlerts)
        assertTrue(AppHost.shows(alerts, "900"))
        // The alert must also be stored on the back end for the signed-in user, not only shown.
        assertTrue(900.0 in AppHost.backend.alerts("investor@example.com"))
        // Picks the row whose text contains 900 and presses its delete button.
        AppHost.click((0 until alerts.childCount).map { alerts.getChildAt(it) }.first { AppHost.text(it).contains("900") }, R.id.btnDelete)
        // Waits until no row shows 900, then checks that the back end dropped the alert as well.
        assertTrue(AppHost.runUntil { !AppHost.text(alerts).contains("900") })
        assertFalse(900.0 in AppHost.backend.alerts("investor@example.com"))
    }

    @Test
    fun `an alert amount switched to a percentage becomes its change from the equity`() {
        val container = AppHost.signIn()
        AppHost.click(details(container), R.id.btnAddAlert)
        val fragment = AppHost.awaitFragment<EditAlertFragment>(container)
        // The current equity the view model holds is the base of the percentage.
        val equity = fragment.viewModel.currentEquityLiveData.value!!
        val value = fragment.requireView().findViewById<TextView>(R.id.equityValue)
        value.text = "900"
        AppHost.click(fragment.requireView(), R.id.equityType)
        // For example, an equity of 1000 and an amount of 900 give (900 − 1000) × 100 / 1000 =
        // −10. That rounds to −10 and is shown as the text "-10.0".
        assertEquals(((900 - equity) * 100 / equity).roundToInt().toDouble().toString(), value.text.toString())
    }

    @Test
    fun `an investment stopped from the portfolio's menu opens stopped`() {
        // A fresh investment is started first, so stopping it leaves the seed's investments as
        // they were.
        val name = invest()
        val container = AppHost.signIn()
        val copying = AppHost.portfolio(container)
        assertTrue(AppHost.shows(copying, name))
        val list = copying.findViewById<RecyclerView>(R.id.recyclerView)
        // Opens the menu of the row showing the new investment's name.
        AppHost.click((0 until list.childCount).map { list.getChildAt(it) }.first { AppHost.text(it).contains(name) }, R.id.actionView)
        AppHost.click(AppHost.awaitFragment<StopInvestmentFragment>(container).requireView(), R.id.btnStop)
        confirmStop(container)
        val details = AppHost.awaitFragment<InvestmentDetailsFragment>(container).requireView()
        // After the stop, the details reopen on the stopped investment, which shows its copied
        // orders and its name.
        assertTrue(AppHost.text(details), AppHost.shows(details, "Copied orders") && AppHost.text(details).contains(name))
    }

    @Test
    fun `an investment stopped from its details is followed by suggested strategies`() {
        val name = invest()
        val container = AppHost.signIn()
        // The stop is started from the details' button this time, not from the row's menu.
        AppHost.tap(details(container, name), "Stop copying")
        confirmStop(container)
        // Index Swing shares the risk score of Yen Carry, the strategy that invest() copies.
        val suggested = AppHost.awaitFragment<SuggestedStrategiesFragment>(container).requireView()
        assertTrue(AppHost.text(suggested), AppHost.shows(suggested, "Index Swing"))
    }

    @Test
    fun `suggestions that hold only the stopped strategy count none`() {
        // A total above the items left would make the paged list throw on its empty first page.
        val stopped = Strategy().apply { account = 1003L }
        // The page's total is 1, and its only item is the stopped strategy. The mapped result must
        // drop it and report 0.
        val filter = SuggestedStrategiesViewModel.FilterResultMapper(Strategy.Filter(), stopped).apply(PagedResult(1, listOf(stopped)))
        assertEquals(0, filter.total)
    }

    /** The seed holder stops one of the investments in profit from its details and is asked to rate the app with [stars]. */
    private fun rateAfterStopInProfit(stars: Float): Pair<AppContainer, View> {
        // The seed holder's two investments have run for 30 days of the strategy's growth.
        val container = AppHost.signIn("holder@example.com", "Holder123")
        // The holder stops an investment that is in profit, which is what leads to the rating
        // dialog.
        AppHost.tap(details(container, "Index Swing"), "Stop copying")
        confirmStop(container)
        val rate = AppHost.awaitFragment<RateUsTrickyDialogFragment>(container).requireView()
        assertTrue(AppHost.shows(rate, "How do you like the app?"))
        // The rating is set on the bar directly. The chosen star count decides which step follows
        // the rate button.
        rate.findViewById<RatingBar>(R.id.ratingBar).rating = stars
        AppHost.click(rate, R.id.btnRate)
        // Returns the container for screens opened later, and the dialog's view for text that
        // changes in place.
        return container to rate
    }

    @Test
    fun `an investment stopped in profit is followed by the rate-us prompt`() {
        val (_, rate) = rateAfterStopInProfit(5f)
        // With five stars, the dialog stays open and its text changes to the store prompt.
        assertTrue(AppHost.shows(rate, "Thank you! Would you rate us on Google Play?"))
    }

    @Test
    fun `a low rating after a stop in profit sends the user's feedback`() {
        val (container, _) = rateAfterStopInProfit(2f)
        // With two stars, a separate feedback screen opens instead.
        val feedback = AppHost.awaitFragment<RateUsFeedbackFragment>(container).requireView()
        feedback.findViewById<TextView>(R.id.etFeedback).text = "Charts could load faster"
        AppHost.click(feedback, R.id.btnSend)
        // Waits until the back end has stored the feedback for the holder.
        assertTrue(AppHost.idleUntil { AppHost.backend.feedback("holder@example.com").isNotEmpty() })
        val sent = AppHost.backend.feedback("holder@example.com").single()
        assertEquals("Charts could load faster", sent["feedback"].asString)
        // The 2f from the bar must reach the back end as the whole number 2.
        assertEquals(2, sent["rating"].asInt)
    }
}
