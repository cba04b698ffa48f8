/*
 * Tests the strategy filter, the paged list and the home screen's view model against a back end
 * started fresh for each test, with the app's repositories over `backendApi`. `setUp` makes
 * RxJava's io and main schedulers and the arch task executor run work on the calling thread.
 * Requests and LiveData posts therefore finish inline, and `idle` drains what is still posted to
 * the Robolectric main looper. `tearDown` undoes these hooks before stopping the back end. The
 * home's categories are loaded off the test thread by the remote config, so `loaded` polls for
 * them.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.paging.PagedList
import org.robolectric.RuntimeEnvironment
import backend.Backend
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import org.junit.After
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The strategies home, list and filters through their view models, with the app's repositories
 * talking to the back-end stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StrategiesHomeTest {

    private lateinit var backend: Backend
    private lateinit var state: AppState
    private lateinit var api: InvestmentApi
    private lateinit var strategies: InvestmentsRepository
    private lateinit var users: UserApi

    @Before
    fun setUp() {
        // Trampoline schedulers run each subscription on the calling thread, so `subscribeOn(io)`
        // and `observeOn(main)` do not leave work pending.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // Makes LiveData's `postValue` and disk work run at once. Reporting the main thread keeps
        // `setValue` checks from failing on the test thread.
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
        backend = Backend.start()
        System.setProperty("backend.url", backend.rootUrl())
        state = AppState(RuntimeEnvironment.getApplication())
        state.authUser.country = "TH"
        // The API reads `state.authUser` through a lambda, so the token set by `signIn` applies to
        // later requests.
        api = backendApi { state.authUser }
        strategies = InvestmentsRepository({ state.authUser }, api, InvestmentsWs(OkHttpClient()))
        users = InvestmentsBalanceRepository({ state.authUser }, api, InvestmentsWs(OkHttpClient()))
        // Cleared so that strategies cached by an earlier test against another back end are not
        // served.
        StrategiesDataSource.clearCache()
    }

    @After
    fun tearDown() {
        // The executor, the plugins and the property are reset before the back end stops, so no
        // later test inherits them.
        ArchTaskExecutor.getInstance().setDelegate(null)
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        System.clearProperty("backend.url")
        backend.stop()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun signIn(email: String, password: String) {
        val user = LegacyAuthRepository(api, { AfcHeaders() }, { AppsFlyerInfo("test-device", "test-app") })
            .login(email, password).blockingGet()
        state.authUser.jwtToken = user.token.accessToken
    }

    /**
     * Fixed URLs under the back end's root for the home view model. The KYC address is already
     * resolved in a Single.
     */
    private val urls = object : UrlsRepository {
        override fun getBringFriendUrl(source: ProgramSource): String = BackendUrls.root + "bring-a-friend/"
        override fun getKycIframeUrl(): Single<String> = Single.just(BackendUrls.root + "kyc/")
        override val urlAffiliatesHelpCentreArticle: String = BackendUrls.root + "help/"
    }

    @Test
    fun `a filter narrows the query and the count of matching strategies`() {
        val viewModel = filterViewModel()
        // With no filters, the found count is every strategy.
        viewModel.getState(emptySet())
        idle()
        val all = viewModel.foundResultsLiveData.value!!

        // A risk score from 1 to 3 narrows the count to one strategy. The count updates before the
        // filter is applied.
        viewModel.onChangeRiskScore(IndexRange(1, 3))
        idle()
        val found = viewModel.foundResultsLiveData.value!!
        // Showing the results publishes the chosen filters as the applied set.
        viewModel.onShowResults()
        idle()
        val applied = viewModel.appliedResultsLiveData.value!!

        assertEquals(5, all)
        assertEquals(1, found)
        // Only the risk keys are compared. The builder writes the range as a pair of bounds, "1"
        // and "3", with "gte" and "lte" suffixes.
        assertEquals(mapOf("risk_score__gte" to "1", "risk_score__lte" to "3"),
            QueryFilterBuilder().apply(Strategy.Filter().apply { filters = applied.toMutableSet() }).filterKeys { it.startsWith("risk") })
    }

    private fun filterViewModel() = FilterViewModel(
        state, Router("test", NavigationHolder()),
        CountryProvider(state.app, ApiServiceBuilder().build(CountryApi::class.java, BackendUrls.ipApi, "debug"), api),
        strategies, users
    )

    /** The paged list a list screen shows for the filters the filter sheet applied. */
    private fun shownList(filters: Set<QueryFilter>, pageSize: Int): PagedList<Strategy> {
        val filter = Strategy.Filter("filtered").apply {
            this.filters = filters.toMutableSet()
            // The list's limit is the page size, so the data source fetches that many strategies
            // per request.
            limit = pageSize
        }
        var shown: PagedList<Strategy>? = null
        // `observeForever` keeps the list active. `shown` takes the latest emitted paged list, and
        // `!!` fails if nothing was emitted after idling.
        StrategiesDataSource.getLiveData(strategies, filter).observeForever { shown = it }
        idle()
        return shown!!
    }

    @Test
    fun `the list loads the next page when it is scrolled to the end`() {
        val viewModel = filterViewModel()
        viewModel.getState(emptySet())
        idle()
        // A range from 1 to 10 matches all strategies, as the count of 5 below confirms.
        viewModel.onChangeRiskScore(IndexRange(1, 10))
        viewModel.onShowResults()
        idle()

        val list = shownList(viewModel.appliedResultsLiveData.value!!, 2)
        // With a page size of 2, only the first page is loaded. The size is still the full 5,
        // because unloaded places count toward it.
        assertEquals(2, list.loadedCount)
        assertEquals(5, list.size)

        // Touching index 1, the end of what is loaded, triggers the next page.
        list.loadAround(1)
        idle()

        assertEquals(4, list.loadedCount)
        // The four loaded items must have four different accounts, so the next page did not repeat
        // the first.
        assertEquals(4, list.snapshot().filterNotNull().map { it.account }.distinct().size)
    }

    @Test
    fun `filters that no strategy matches count none and give an empty list`() {
        val viewModel = filterViewModel()
        viewModel.getState(emptySet())
        idle()
        // A lower bound of 100,000 investors matches no strategy.
        viewModel.onChangeNumberOfInvestors(IndexRange(100000, -1))
        idle()
        viewModel.onShowResults()
        idle()

        assertEquals(0, viewModel.foundResultsLiveData.value)
        val list = shownList(viewModel.appliedResultsLiveData.value!!, 10)
        // The applied filters give an empty list rather than an error.
        assertEquals(0, list.size)
    }

    private fun homeViewModel(): HomeViewModel {
        val manager = SharedPrefsManager(Gson(), state.app)
        val remoteConfig = RemoteConfigRepository(Gson(), 0, BackendRemoteConfig().remoteConfig())
        val amplitude = ApiServiceBuilder().build(AmplitudeUserApi::class.java, BackendUrls.amplitude, "debug")
        // Any call on these preferences throws. The tests pass only along paths that never call
        // them.
        val settings = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserPreferences::class.java)) { _, _, _ ->
            throw UnsupportedOperationException()
        } as UserPreferences
        val storage = SharedPrefsStorage(manager)
        return HomeViewModel(
            Router("test", NavigationHolder()), state, storage, MainPageRepository(api), settings, strategies, users, urls,
            remoteConfig, RemoteFeatureFlags(remoteConfig, storage, amplitude), StoriesRepository(state, manager)
        )
    }

    /** The categories once loaded: the remote config answers the load from its own thread. */
    private fun loaded(home: HomeViewModel): List<WidgetItem> {
        // Idles and checks up to 100 times, 50 ms apart, so about 5 seconds, before failing.
        repeat(100) {
            idle()
            home.categoriesLiveData.value?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("the home categories did not load")
    }

    private fun favourites(home: HomeViewModel) =
        home.categoriesLiveData.value!!.filterIsInstance<StrategyCategoryItem>().flatMap { it.category.filter.items.orEmpty() }.map { it.account }

    @Test
    fun `the remote config's banner pages put their category on the home`() {
        // The banner pages entry names its place among the categories and a single banner.
        backend.setRemoteConfig("feature_banner_pages", mapOf("category_index" to 1, "banners" to listOf(mapOf("name" to "invite", "type" to "partnership"))))
        signIn("investor@example.com", "Investor1")
        val home = homeViewModel()
        // As at sign-in, the features are read from the remote config into the app's state.
        val amplitude = ApiServiceBuilder().build(AmplitudeUserApi::class.java, BackendUrls.amplitude, "debug")
        // The features are read into the state first, because the categories are built from them.
        RemoteFeatureFlags(home.remoteConfigApi, home.storage, amplitude).getAll().subscribe { features -> state.features = features }
        assertTrue(AppHost.idleUntil { state.features != null })
        home.updateCategories()
        // The banner pages category must appear among the loaded categories.
        assertTrue(loaded(home).any { it is BannerPagesCategory })
    }

    @Test
    fun `a star is saved on the back end and the home favourites follow it, also after a reload`() {
        signIn("investor@example.com", "Investor1")
        val home = homeViewModel()
        home.updateCategories()
        assertTrue(loaded(home).isNotEmpty())
        // Picks a strategy that is not yet starred, so the first star adds it.
        val strategy = strategies.getAll(Strategy.Filter("any")).blockingGet().data.first { !it.starred }
        assertFalse(strategy.account in favourites(home))

        // A star on an unstarred strategy adds it on the back end and to the shown favourites.
        home.onStrategyStarred(strategy)
        idle()
        assertTrue(strategy.account in users.getStarred().blockingGet())
        assertTrue(strategy.account in favourites(home))
        // A new view model loads the favourites from the back end, not from the first view model's
        // memory.
        val reloaded = homeViewModel()
        reloaded.updateCategories()
        loaded(reloaded)
        assertTrue(strategy.account in favourites(reloaded))

        // A second star on the same strategy removes it, both on the back end and from the
        // favourites.
        home.onStrategyStarred(strategy)
        idle()
        assertFalse(strategy.account in users.getStarred().blockingGet())
        assertFalse(strategy.account in favourites(home))
    }

    @Test
    fun `a trader photo's sized path keeps its extension with one dot`() {
        // The size suffix goes before the extension, so "avatar/1001.jpg" becomes
        // "avatar/1001_small.jpg" with a single dot.
        assertEquals("avatar/1001_small.jpg", "avatar/1001.jpg".sizedPath(ImageSize.SMALL))
    }
}
