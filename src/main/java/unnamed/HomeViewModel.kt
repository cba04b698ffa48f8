package unnamed

import androidx.lifecycle.MutableLiveData
import com.miralio.investments.R
import java.util.concurrent.atomic.AtomicBoolean
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import unnamed.QueryFilter.FilterLookup
import unnamed.QueryFilter.FilterParams

/**
 * View model behind the home screen, assembling the widget list from the main-page response and
 * stored filter choices, and keeping balance, stories and starred-strategy state in LiveData for
 * the view.
 */
class HomeViewModel(
    val router: Navigator2,
    val state: AppState,
    val storage: SharedPrefsStorage,
    private val pagesRepository: MainPageSource,
    val settingsRepository: UserPreferences,
    val strategyRepository: TradingApi,
    val userRepository: UserApi,
    private val urlsRepository: UrlsRepository,
    val remoteConfigApi: FeatureConfig,
    private val featuresRepository: FeaturesRepository,
    val storiesRepository: StoryRepository,
) : BaseViewModel(state.app) {

    val categoriesLiveData: MutableLiveData<ArrayList<WidgetItem>> = DistinctMutableLiveData()
    val balanceLiveData = MutableLiveData<UserProfile.Balance>()
    /**
     * Points at the companion's shared LiveData, so a star toggled in any instance reaches every
     * HomeViewModel.
     */
    val starredLiveData: MutableLiveData<Strategy> = strategyStarredLiveData
    val storiesStateLiveData = MutableLiveData<StoryState>()
    val seeAllCategory = MutableLiveData<WidgetItem>()
    val dataLiveData = MutableLiveData<CategoriesData>()
    val allStrategiesFilterLiveData = MutableLiveData<StrategyCategory>()
    val navigateToPersonalAreaAppLiveData = ConsumableLiveData<PaAppData>()

    /**
     * Held so doUnsubscribe can dispose only the balance stream and null it for the next
     * doSubscribe.
     */
    private var balanceDisposable: Disposable? = null
    /**
     * Disposed at the start of each updateCategories run, so a new load replaces the previous one.
     */
    private var categoriesDisposable: Disposable? = null
    private var featureBannerPages: FeatureBannerPages = RemoteFeatureFlags.NO_BANNER_PAGES
    /**
     * Set from storage during updateCategories and by onSortingClicked, and read by
     * onPeriodChecked and the categories success handler to add an ordering filter.
     */
    var sortingOrder: SortOption? = null
    /**
     * Guards updateCategories so only one load runs at a time; it is cleared in the chain's
     * doFinally on success, error or dispose.
     */
    private var categoriesLoading = AtomicBoolean(false)
    private val starredObserver = StarredStrategyObserver(this)

    init {
        // observeForever is not tied to a lifecycle, so onCleared must remove this observer or the
        // shared LiveData keeps this instance reachable.
        strategyStarredLiveData.observeForever(starredObserver)
        // Stories state is streamed for the whole life of the view model, not between doSubscribe
        // and doUnsubscribe.
        subscribeBy(storiesRepository.getStoriesState()) {
            storiesStateLiveData.postValue(it)
        }
    }

    /**
     * Empty list until the first successful load posts widgets.
     */
    val categories: List<WidgetItem>
        get() = categoriesLiveData.value ?: emptyList()

    override fun onCleared() {
        strategyStarredLiveData.removeObserver(starredObserver)
        super.onCleared()
    }

    /**
     * Inserts one banner widget into the already-built list when remote banner pages exist and at
     * least one banner matches the user's country.
     */
    private fun addBannerPagesCategoryIfNeeded(
        data: CategoriesData,
        widgetItems: MutableList<WidgetItem>,
        bannerPages: FeatureBannerPages
    ) {
        // The sentinel value means there are no banners to show.
        if (bannerPages == RemoteFeatureFlags.NO_BANNER_PAGES) return

        val location = data.userCountryCode
        // A banner with no whitelist is kept for everyone; otherwise it is kept only if a
        // whitelist entry equals the country code ignoring case. If none remain, nothing is added.
        val locationBasedBanners = bannerPages.banners
            ?.filter { it.countriesWhitelist?.any { whitelist -> whitelist.equals(location, true) } ?: true }
            ?.ifEmpty { null } ?: return

        val bannerPagesCategory = BannerPagesCategory(locationBasedBanners) {
            urlsRepository.getBringFriendUrl(ProgramSource.MAIN)
        }

        // Indexes 0 and 1 both map to the top. For categoryIndex 3, the banner goes at 3 with
        // favourites present and at 2 without.
        val index = if (bannerPages.categoryIndex > 1) {
            // without the favourites category the following widgets sit one position earlier
            if (widgetItems.containsFavorites()) {
                bannerPages.categoryIndex
            } else {
                bannerPages.categoryIndex - 1
            }
        } else {
            0
        }

        with(widgetItems) {
            // If the index is past the end of the list, the banner is appended instead, so add
            // never gets an out-of-range index.
            if (size >= index) add(index, bannerPagesCategory) else add(bannerPagesCategory)
        }
    }

    /**
     * Favourites are the only StrategyCategoryItem the list builder adds, so this detects them.
     */
    private fun MutableList<WidgetItem>.containsFavorites() = any { it is StrategyCategoryItem }

    private fun createTopCategory(): WidgetItem =
        if (state.features?.tutorialEnabled == true) {
            StoriesCategory(this)
        } else {
            StrategyCategoriesTopsItem(this)
        }

    /**
     * Reads STARRED's items, which the main-page mapping step fills, so it returns null before a
     * load or when nothing is starred.
     */
    private fun createFavoritesCategory(): StrategyCategoryItem? {
        val starred = StrategyCategory.STARRED
        val items = starred.filter.items
        if (items.isNullOrEmpty()) {
            return null
        }

        return StrategyCategoryItem(this, starred)
    }

    private fun createFilteredCategories(data: CategoriesData): MutableList<WidgetItem> {
        val result = mutableListOf<WidgetItem>()
        // STARRED is skipped because it has its own favourites widget, and categories with no
        // items are skipped.
        val filtered =
            data.categories.filter { it != StrategyCategory.STARRED && it.filter.items.isNullOrEmpty().not() }
        filtered.forEach { category ->
            if (category.typeRating)
                result += CategoryStrategiesItem(this@HomeViewModel, category)
            else
                result += CardCategory(this@HomeViewModel, category)
        }
        return result
    }

    private fun createInstrumentsCategory(data: CategoriesData): InstrumentsCategory? {
        if (data.instruments.isEmpty()) {
            return null
        }

        // Takes the first filter keyed "instruments" and wraps each instrument string in an
        // Instrument.
        val instrumentsFilter = data.filters.firstOrNull { it.key == "instruments" }!!
        val instruments = data.instruments.map { Instrument(it) }
        Logger.log(this, "createInstrumentsCategory: {}", instruments)
        return InstrumentsCategory(instrumentsFilter, instruments, this)
    }

    override fun doSubscribe() {
        super.doSubscribe()
        // The balance stream is not torn down on failure because errors are mapped to a value. The
        // error consumer still logs anything that gets past that mapping.
        balanceDisposable = subscribeBy(userRepository.subscribeForBalance().onErrorReturn(BalanceUnknownMapper), {
            balanceLiveData.postValue(it)
        }, {
            Logger.e(this, "userRepository.subscribeForBalance()", it)
        }, false)
    }

    override fun doUnsubscribe() {
        super.doUnsubscribe()
        balanceDisposable?.dispose()
        balanceDisposable = null
    }

    /**
     * Adds the current sort order, clears the cached total and items so the category reloads,
     * publishes it, shows a snackbar, then saves the period.
     */
    fun onPeriodChecked(category: StrategyCategory) {
        sortingOrder?.let {
            category.filter.apply {
                // Applying Sorting Filter
                add("ordering", FilterLookup.EQ, it.id)
            }
        }

        // Resetting Caches
        category.filter.apply {
            total = null
            items = null
        }

        allStrategiesFilterLiveData.value = category

        snackbar(string(R.string.strategy_categories_label_updated))

        // Saves the value of the first filter that matches the growth predicate. If no filter
        // matches, firstOrError fails and the error is only logged.
        val filtersSingle = Observable.fromIterable(category.filter.filters)
            .filter(GrowthFilterPredicate)
            .firstOrError()
            .flatMapCompletable { storage.saveFilterPeriodByGrowth(it.value.toString()) }
            .subscribeOn(Schedulers.computation())
        subscribeBy(filtersSingle, PeriodCheckedComplete, {
            Logger.e(this, "onPeriodChecked", it)
        })
    }

    fun onStrategyClicked(strategy: Strategy, filter: Strategy.Filter?) {
        PushDeepLinkViewModel.publishChange(strategy)

        val bundle = StrategyDetailModule.bundleArgs(strategy, filter)
        router.navigateTo(R.id.action_any_to_strategy_details, bundle)
    }

    /**
     * Remembers the order, reapplies it through onPeriodChecked to the selected category if there
     * is one, then saves the order id.
     */
    fun onSortingClicked(order: SortOption) {
        this.sortingOrder = order

        val categoryFilter = allStrategiesFilterLiveData.value
        if (categoryFilter != null) {
            onPeriodChecked(categoryFilter)
        }

        subscribeBy(storage.saveFilterSortOrder(order.id), SortOrderSaved)
    }

    fun refreshBalance() {
        subscribeBy(userRepository.refreshBalance(), {
            Logger.d(this, "Balance refreshed")
        }, RefreshBalanceErrorConsumer, false)
    }

    /**
     * Flips the flag on the passed object in place before posting it to the shared LiveData and
     * saving it, so every holder of that instance sees the new value.
     */
    fun onStrategyStarred(strategy: Strategy) {
        strategy.starred = strategy.starred.not()
        Logger.log(this, "onStrategyStarred:: {}", strategy.starred)
        strategyStarredLiveData.postValue(strategy)
        subscribeBy(userRepository.saveStrategyStarred(strategy), StrategyStarredSaved)
    }

    fun getAllStories(callback: (List<Story>) -> Unit) {
        val single = storiesRepository
            .getAll()
            .observeOn(viewScheduler)
        subscribeBy(single, StoriesCallbackConsumer(callback))
    }

    fun showStory(story: Story) {
        val bundle = StoryModule.bundleArgs(story)
        Logger.log(this, "show story: {}", story.getId(app))
        router.navigateTo(R.id.action_any_to_story, bundle)
    }

    /**
     * Mutable holder that the loading chain fills step by step. Every field is lateinit, so
     * reading one before it is assigned throws.
     */
    class CategoriesData {
        lateinit var filterSortOrder: String
        lateinit var filterPeriodByGrowth: String
        lateinit var starred: StrategyCategory
        lateinit var categories: List<StrategyCategory>
        lateinit var settings: CategoryConfig
        lateinit var selectedPeriod: StrategyCategory
        lateinit var strategiesFilteredByLifetime: List<StrategyCategory>
        lateinit var filters: List<FilterParams>
        lateinit var userCountryCode: String
        lateinit var instruments: List<String>
    }

    /**
     * Rebuilds the home widget list. It reads the stored period (default "last_3months") and sort
     * order (default growth), fetches the main page, maps it into CategoriesData, runs the label,
     * persist and loaded steps, then builds widgets.
     */
    fun updateCategories() {
        // A call made while a load is running returns at once.
        if (!categoriesLoading.compareAndSet(false, true)) return

        val data = CategoriesData()
        categoriesDisposable?.dispose()
        // Clears the strategies cache before the fetch, so lists are rebuilt from the new
        // response.
        StrategiesDataSource.clearCache()

        val getFirstPeriodType = storage.getFilterPeriodByGrowth()
            .toSingle("last_3months")
            .flatMap {
                data.filterPeriodByGrowth = it
                storage.getFilterSortOrder().toSingle(SortOption.GROWTH.id)
            }
            .map {
                // Restores the saved sort order into sortingOrder so later period changes reuse
                // it.
                sortingOrder = SortOption.byId(it)
                data.filterSortOrder = it
            }
            .flatMap {
                // The main-page request filters by the stored period and ordering, keeps only
                // profitability of at least 0, and caps each category at the app state's limit.
                val params = MainPageParams().also {
                    it.limit = state.mainPageCategoryLimit
                    it.add("period", FilterLookup.EQ, data.filterPeriodByGrowth)
                    it.add("ordering", FilterLookup.EQ, data.filterSortOrder)
                    it.add("profitability", FilterLookup.GTE, 0)
                }
                pagesRepository.getMainPage(params)
            }
            .map { response ->
                val starred = StrategyCategory.STARRED
                // STARRED is a shared object, so these writes replace the previous load's starred
                // accounts, total and items.
                starred.filter.accountIn = response.starredAccounts?.map { it.account!! } ?: emptyList()
                starred.filter.total = response.starredAccounts?.size
                starred.filter.items = response.starredAccounts
                data.starred = starred
                data.filters = response.filterParams
                TradeLabels.initRemoteLabels(data.filters)
                data.settings = response.settings
                // Starred comes first, followed by the configured initial categories, each given
                // the total and items of the response category with the same slug. A slug missing
                // from the response leaves null items, so the filter drops that category.
                data.categories = (listOf(data.starred) + data.settings.initialCategories.map {
                    val key = it.slug
                    val c = response.categories.firstOrNull { c -> c.slug == key }
                    it.filter.total = c?.total
                    it.filter.items = c?.result
                    it
                })
                    .filter { it.filter.items.isNullOrEmpty().not() }

                // Build a filtered strategies category
                val lifetimeCategories = ArrayList<StrategyCategory>()
                val lifetimeFilter = data.filters.firstOrNull { it.key == "period" }
                if (lifetimeFilter != null) {
                    // Each choice of the period filter becomes one category. Each one gets the
                    // same all-strategies total and data, and differs only by its period key.
                    for ((k, v) in lifetimeFilter.choices) {
                        val f = Strategy.Filter("all_strategies").apply {
                            add(
                                lifetimeFilter.key,
                                FilterLookup.EQ,
                                k)
                            total = response.allStrategies.total
                            items = response.allStrategies.data
                        }
                        // After this loop a total category with an empty filter is always
                        // appended, so the list is never empty and last() below cannot throw.
                        lifetimeCategories += StrategyCategory(v, f)
                    }
                }
                // Add a category with ALL strategies
                lifetimeCategories += StrategyCategory(
                    string(R.string.strategy_categories_filter_total).toString(),
                    Strategy.Filter("all_strategies")
                )
                data.strategiesFilteredByLifetime = lifetimeCategories
                response
            }

            .flatMap(CategoriesLabelStep(this, data))
            .flatMap(CategoriesPersistStep(this))
            .flatMap(CategoriesLoadedStep(this, data))
            .doFinally { categoriesLoading.set(false) }

        categoriesDisposable = subscribeBy(getFirstPeriodType, {

            val features = state.features
            val widgets = ArrayList<WidgetItem>()

            // Picks the lifetime category whose period filter matches the stored period, falling
            // back to the last one, which is the total category.
            data.selectedPeriod = data.strategiesFilteredByLifetime.firstOrNull {
                val filter = it.filter.filters.any { filter ->
                    filter.key == "period" && filter.value.toString() == data.filterPeriodByGrowth
                }
                filter
            } ?: data.strategiesFilteredByLifetime.last()

            sortingOrder?.let {
                data.selectedPeriod.filter.add("ordering", FilterLookup.EQ, it.id)
            }

            Logger.log(
                this@HomeViewModel,
                "selected filter: {}, {}",
                data.selectedPeriod, data.filterSortOrder
            )

            widgets += createTopCategory()

            createFavoritesCategory()?.let { widgets += it }

            createInstrumentsCategory(data)?.let { widgets += it }

            // Calendar position starts after the top, favourites and instruments widgets. If
            // filtered categories exist it moves one further. For example, with 3 leading widgets
            // and 4 filtered ones, the calendar goes at index 4, after the first filtered
            // category.
            var calendarPosition = widgets.size

            val filteredCategories = createFilteredCategories(data).takeIf { it.isNotEmpty() }

            filteredCategories?.let {
                widgets.addAll(it)
                calendarPosition++
            }

            if (features?.economicCalendar?.shouldDisplay == true) {
                widgets.add(calendarPosition, CalendarCategoryItem(this))
            }

            // Banner pages from state.features win. The field value is used only when features or
            // its bannerPages are null.
            val bannerPages = features?.bannerPages ?: featureBannerPages
            addBannerPagesCategoryIfNeeded(data, widgets, bannerPages)

            // All three values are posted, not set, so this handler need not run on the main
            // thread.
            allStrategiesFilterLiveData.postValue(data.selectedPeriod)
            categoriesLiveData.postValue(widgets)
            dataLiveData.postValue(data)
        }, {
            // on failure publish an empty category list
            categoriesLiveData.postValue(arrayListOf())
        })
    }

    companion object {
        /**
         * Shared by all instances and outlives them, which is why each instance removes its
         * observer in onCleared.
         */
        val strategyStarredLiveData = MutableLiveData<Strategy>()
    }
}
