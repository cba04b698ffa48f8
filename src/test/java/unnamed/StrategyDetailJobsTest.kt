/*
 * Tests the strategy details view models against the real repositories, built on one InvestmentApi
 * and OkHttp, with a Backend started fresh for each test. Robolectric runs in paused looper mode,
 * so LiveData updates posted to the main thread run only when a helper idles the main looper.
 * await, next and until each idle the looper, check a condition and sleep 50 ms, repeating until
 * the check passes or wall-clock time runs out. setUp starts the back end, sets the backend.url
 * property, builds the state and repositories, and signs in the investor, so every test starts
 * signed in. tearDown clears the property and stops the back end.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import backend.Backend
import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** The rules of the strategy details jobs, through their view models and the real repositories against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@LooperMode(LooperMode.Mode.PAUSED)
class StrategyDetailJobsTest {

    /**
     * Started in setUp and stopped in tearDown, so no data carries over between tests.
     */
    private lateinit var backend: Backend
    private lateinit var api: InvestmentApi
    private lateinit var state: AppState
    /**
     * Gives strategy() its details, and is the repository every view model here is given.
     */
    private lateinit var strategies: InvestmentsRepository

    @Before
    fun setUp() {
        backend = Backend.start()
        // The property holds this test's back-end root URL until tearDown clears it.
        System.setProperty("backend.url", backend.rootUrl())
        state = AppState(RuntimeEnvironment.getApplication())
        // The lambdas read state.authUser when they are called, not when they are built. Later
        // sign-ins are therefore seen through the same API and repository.
        api = backendApi { state.authUser }
        strategies = InvestmentsRepository({ state.authUser }, api, InvestmentsWs(OkHttpClient()))
        signIn("investor@example.com", "Investor1")
    }

    @After
    fun tearDown() {
        System.clearProperty("backend.url")
        backend.stop()
    }

    private fun signIn(email: String, password: String) {
        // Signs in through the legacy repository with fixed headers and device info, blocking for
        // the result. A failed login is rethrown by blockingGet and fails the test.
        val user = LegacyAuthRepository(api, { AfcHeaders() }, { AppsFlyerInfo("test-device", "test-app") })
            .login(email, password).blockingGet()
        // Copies the login, token and uid into the shared authUser that the lambdas above hand
        // out.
        state.authUser.login = email
        state.authUser.jwtToken = user.token.accessToken
        state.authUser.uid = user.uuid
    }

    /**
     * Blocks on the details call; account 1001 is the default strategy the tests read.
     */
    private fun strategy(account: Long = 1001L): Strategy = strategies.getDetails(account).blockingGet()

    /** Runs the main looper until the live data holds a value that passes the check. */
    private fun <T> await(liveData: LiveData<T>, seconds: Int = 10, check: (T) -> Boolean = { true }): T {
        // Uses wall-clock time, so the limit includes the back end's real reply time.
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            // In paused mode, nothing posted to the main thread runs until this idle.
            shadowOf(Looper.getMainLooper()).idle()
            val value = liveData.value
            // A null value means no value yet and never passes, so `check` only ever sees non-null
            // values.
            if (value != null && check(value)) return value
            Thread.sleep(50)
        }
        throw AssertionError("no value that passes the check within $seconds s: ${liveData.value}")
    }

    /** Every value the live data takes from now on. */
    private fun <T> values(liveData: LiveData<T>): List<T> {
        val list = mutableListOf<T>()
        // The observer is never removed and lives for the rest of the test. If the live data
        // already holds a value, it is added at once, so the list may start with one entry.
        liveData.observeForever { list.add(it) }
        return list
    }

    /** Runs the main looper until the list grows, and gives its newest value. */
    private fun <T> next(list: List<T>, action: () -> Unit): T {
        // The size is taken before the action, so only a value added afterwards ends the wait; an
        // older value does not count.
        val size = list.size
        action()
        // Allows 15 s for back-end round trips; if nothing new arrives, `until` throws an
        // AssertionError.
        until(15) { list.size > size }
        return list.last()
    }

    private fun until(seconds: Int = 10, check: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(50)
        }
        throw AssertionError("not reached within $seconds s")
    }

    @Test
    fun `statistics of each period become the chart's daily entries of that period`() {
        val viewModel = StatisticsViewModel(state, strategy(), strategies)
        val stats = values(viewModel.dailyStatsLiveData)
        // Switches to equity first and waits for that emission, so each later wait counts only the
        // change of period.
        next(stats) { viewModel.onSelectEquityStats(withStat = false) }
        var previous = 0
        // From the shortest period to the whole trading time, each holds the days of the shorter ones.
        for (period in StatisticsViewModel.StatsPeriod.values().reversed()) {
            val data = next(stats) { viewModel.onSelectPeriod(period, forceCall = true) }
            assertEquals(DailyStat.DailyStatField.EQUITY, data.field)
            val (from, to) = period.toInterval(viewModel.strategy)
            assertTrue("$period has days", data.dailyStats.isNotEmpty())
            val dayMillis = 24 * 3600 * 1000L
            // Each day must fall inside the period's interval widened by one day on each side. An
            // interval ending at midnight still accepts a day stamped up to 24 h later.
            assertTrue(data.dailyStats.all { it.day.time >= from.time - dayMillis && it.day.time <= to.time + dayMillis })
            // `previous` starts at 0, so the first period only needs to be non-empty; after that,
            // the counts must not shrink.
            assertTrue("$period holds at least the days of the shorter period", data.dailyStats.size >= previous)
            previous = data.dailyStats.size
        }
    }

    @Test
    fun `the drawdown of a year comes as one bar per month`() {
        val viewModel = StatisticsViewModel(state, strategy(), strategies)
        viewModel.onSelectPeriod(viewModel.maximumYear, force = true)
        val data = await(viewModel.drawdownLiveData) { it.drawdown.items.isNotEmpty() }
        assertEquals(viewModel.maximumYear, data.year)
        // Keys are month numbers, so each must be between 1 and 12.
        assertTrue(data.drawdown.items.all { it.key in 1..12 })
    }

    @Test
    fun `a like is toggled on a feed message and back`() {
        val viewModel = MessagesViewModel(state, FeedRepository(api), TranslationRepository(), strategy(), MainRouter(NavigationHolder()))
        // Keeps this message object and reads its fields again later. The view model must
        // therefore update this same object in place, not replace it.
        val first = await(viewModel.messagesLiveData) { it.isNotEmpty() }.first()
        val likes = first.likes
        val liked = first.liked

        viewModel.onMessageLike(first.messageId, !liked)
        until { first.liked == !liked }
        // The count moves by one in the direction of the toggle: a liked message with 5 likes
        // drops to 4, an unliked one rises to 6.
        assertEquals(if (liked) likes - 1 else likes + 1, first.likes)
        // Reads account 1001's feed again through a new repository, so the like is checked on the
        // back end and not just on the local object.
        val onServer = FeedRepository(api).getFeedMessages(1001L, 30, 0).blockingGet().data.first { it.messageId == first.messageId }
        assertEquals(!liked, onServer.liked)

        // Toggles back, so the likes return to their starting count.
        viewModel.onMessageLike(first.messageId, liked)
        until { first.liked == liked }
        assertEquals(likes, first.likes)
    }

    @Test
    fun `open trades come grouped and a live message updates their group`() {
        val viewModel = OpenTradesViewModel(state, strategy(), strategies)
        viewModel.getOpenOrders()
        val groups = await(viewModel.ordersLiveData) { it.data.isNotEmpty() }.data
        // Every trade in a group shares the group's instrument and trade type.
        assertTrue(groups.all { group -> group.trades.all { it.instrument == group.instrument && it.tradeType == group.tradeType } })

        // The stand-in pushes the trades' moving prices; each group that takes one sums its trades again.
        val changes = await(viewModel.incomeChangesLiveData, 20) { it.updated.isNotEmpty() }
        for (group in changes.updated) {
            // `in` uses equality, so each updated group must equal one of the groups first loaded.
            assertTrue(group in groups)
            // `profit!!` throws if a trade has no profit. The group's profit must equal the sum of
            // its trades' profits within 0.01.
            assertEquals(group.trades.sumOf { it.profit!!.toDouble() }, group.profit.toDouble(), 0.01)
        }
    }

    @Test
    fun `the details screen knows the provider, shares the strategy's link and shows each hint once`() {
        val users = InvestmentsBalanceRepository({ state.authUser }, api, InvestmentsWs(OkHttpClient()))
        val settings = SettingsRepositoryImpl(state, api, SharedPrefsStorage(SharedPrefsManager(Gson(), RuntimeEnvironment.getApplication())))
        // A dynamic proxy whose every call throws, so the test fails if the view model asks
        // UrlsRepository for anything on these paths.
        val urls = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UrlsRepository::class.java)) { _, _, _ ->
            throw UnsupportedOperationException()
        } as UrlsRepository
        val config = RemoteConfigRepository(Gson(), 0, BackendRemoteConfig().remoteConfig())
        // Each call builds a new view model from a fresh strategy() fetch, so each of the screens
        // below reads the hint flags saved so far.
        fun details() = StrategyDetailViewModel(state, users, settings, strategies, urls, MainRouter(NavigationHolder()),
            strategy(), null, StrategyDetailTab.STATISTICS, false, config)

        val first = details()
        assertFalse(first.isMyStrategy)
        assertEquals(StrategyDetailTab.STATISTICS, first.tabSelectionLiveData.value)
        await(first.partnerLinkHintLiveData)
        first.onShareStrategyClick()
        // Sharing emits a pair of the link and the shared strategy; the link must contain the
        // account number.
        val (link, shared) = await(first.shareUrlLinkLiveData)
        assertTrue(link.link.contains("1001"))
        assertEquals(1001L, shared.account)

        // Once the partner link hint has been seen, the next screen shows the add-to-favorites hint, and then none.
        first.onPartnerLinkHintShown(false)
        until { settings.getPartnerLinkHintShown().blockingGet() }
        val second = details()
        await(second.addToFavoritesHintLiveData)
        until { settings.getOnBoardingShows().blockingGet().addToFavoritesHint }
        val third = details()
        // Idles for about 1 s with no condition, because the check is that nothing arrives; after
        // that, neither hint may hold a value.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        assertEquals(null, third.partnerLinkHintLiveData.value)
        assertEquals(null, third.addToFavoritesHintLiveData.value)

        // Switches the shared authUser to the trader, so the next details() fetch must report the
        // strategy as the trader's own.
        signIn("trader@example.com", "Trader123")
        assertTrue(details().isMyStrategy)
    }
}
