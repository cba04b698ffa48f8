/*
 * Backs a strategy filter screen by keeping a working set of query filters and reporting how many
 * strategies match as the user edits it. getState combines the user's filter parameters with the
 * user's country, parses an incoming filter set into slider ranges and country choices, and posts
 * a FiltersState. It also seeds liveFilters from that set. Each onChange method swaps the filters
 * for one key, posts the new value, and re-queries the match count. onShowResults publishes a copy
 * of the working set as the applied result.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

class FilterViewModel(
    private val state: AppState,
    private val router: Navigator2,
    private val countryRepository: CountryProvider,
    private val strategyRepository: TradingApi,
    private val userRepository: UserApi,
) : BaseViewModel(state.app) {

    companion object {
        /**
         * Risk slider bounds. A selection spanning RISK_MIN..RISK_MAX counts as no risk filter in
         * both parsing and onChangeRiskScore.
         */
        const val RISK_MAX = 10
        const val RISK_MIN = 1
    }

    internal val stateLiveData = DefaultValueLiveData<FiltersState>()
    internal val growthLiveData = DistinctMutableLiveData<IndexRange>()
    internal val riskScoreLiveData = DistinctMutableLiveData<IndexRange>()
    internal val selectedCountriesLiveData = DistinctMutableLiveData<List<Country2>>()
    internal val numberOfInvestorsLiveData = DistinctMutableLiveData<IndexRange>()
    internal val foundResultsLiveData = DistinctMutableLiveData<Int>()
    internal val appliedResultsLiveData = DefaultValueLiveData<Set<QueryFilter>>()
    private var liveFiltersDisposable: Disposable? = null

    /**
     * Working filter set, shared by getState, every onChange method and onShowResults. Each
     * onChange replaces only the entries for its own key.
     */
    private var liveFilters = HashSet<QueryFilter>()

    /**
     * Only the total matters here, so the query asks for one item from offset 0. The previous
     * subscription is disposed first, so a slower earlier request cannot post an outdated count
     * over a newer one.
     */
    private fun onLiveResults() {
        val q = Strategy.Filter("filtered").apply {
            filters = HashSet(liveFilters)
            offset = 0
            limit = 1
        }
        liveFiltersDisposable?.takeIf { !it.isDisposed }?.dispose()
        liveFiltersDisposable = subscribeBy(strategyRepository.getAll(q)) {
            foundResultsLiveData.postValue(it.total)
        }
    }

    /**
     * Reads a filter value as an Int through its string form, so 50 and "50" both give 50. A null
     * filter, or a value such as 50.5, gives -1, which elsewhere means an open bound.
     */
    private fun toInt(filter: QueryFilter?) = filter?.value?.toString()?.toIntOrNull() ?: -1

    /**
     * Each call starts a new subscription and returns the same stateLiveData. It also replaces
     * liveFilters with f as a side effect.
     */
    fun getState(f: Set<QueryFilter>): DefaultValueLiveData<FiltersState> {
        val country = state.authUser.country
        val observableCountry = when {
            // A blank stored country is resolved from the repository, falling back to
            // Country2.NULL when nothing is emitted. Otherwise the code serves as both code and
            // title.
            country.isBlank() -> countryRepository.getCurrentCountry()
                .map(CountryMapper)
                .toSingle(Country2.NULL)
            else -> Single.just(Country2(country, country))
        }

        // zipWith waits for both the filter parameters and the country before building the state.
        // The country list comes from the "country" parameter's choices, sorted by title, and is
        // empty if that parameter is absent.
        val singleState = userRepository.getFilterParams().zipWith(observableCountry, BiFunction { params, userCountry ->
            val list = params.firstOrNull { it.key == "country" }
                ?.let { it.choices.map { entry -> Country2(entry.key.toString(), entry.value as String) } }
                ?.sortedWith(CountryTitleComparator())
                ?: emptyList<Country2>()

            val riskScaleRange = listOf(
                IndexRange(-1, 50),
                IndexRange(50, 100),
                IndexRange(100, -1),
            )
            val growthScaleRange = listOf(
                IndexRange(50, -1),
                IndexRange(100, -1),
                IndexRange(250, -1),
            )
            val investorsRange = f

            val growth = investorsRange.filter { it.key == "profitability" }
            // A lower bound of 0 maps back to -1. onChangeGrowth writes GTE 0 when the range has
            // no lower bound, so that filter reads back as an open start.
            val growthFrom = growth.firstOrNull { it.lookup == QueryFilter.FilterLookup.GTE || it.lookup == QueryFilter.FilterLookup.GT }
                .let { toInt(it) }
                .takeIf { it != 0 }
                ?: -1
            val growthTo = growth.firstOrNull { it.lookup == QueryFilter.FilterLookup.LTE || it.lookup == QueryFilter.FilterLookup.LT }
                .let { toInt(it) }
            val growthRange = IndexRange(growthFrom, growthTo)
            val risk = investorsRange.filter { it.key == "risk_score" }
            val riskFrom = risk.firstOrNull { it.lookup == QueryFilter.FilterLookup.GTE }?.let { toInt(it) } ?: RISK_MIN
            // Missing bounds default to the full range, which collapses to IndexRange.NULL, as does
            // an explicit 1..10.
            val riskTo = risk.firstOrNull { it.lookup == QueryFilter.FilterLookup.LTE }?.let { toInt(it) } ?: RISK_MAX
            val riskRange = if (riskFrom > RISK_MIN || riskTo < RISK_MAX) {
                IndexRange(riskFrom, riskTo)
            } else {
                IndexRange.NULL
            }
            val investors = investorsRange.filter { it.key == "investors_count" }
            val investorsFrom = investors.firstOrNull { it.lookup == QueryFilter.FilterLookup.GTE }.let { toInt(it) }
            val investorsTo = investors.firstOrNull { it.lookup == QueryFilter.FilterLookup.LTE }.let { toInt(it) }

            val investorsRangeValue = IndexRange(investorsFrom, investorsTo)

            // The country filter value may be a collection, an array or a single code string.
            // Codes missing from the list are dropped, and any other type gives an empty
            // selection.
            val countryValue = investorsRange.firstOrNull { it.key == "country" }
                ?.let { cq ->
                    when (val countryXValue = cq.value) {
                        is Collection<*> -> countryXValue.mapNotNull { c -> list.find { it.code == c.toString() } }
                        is Array<*> -> countryXValue.mapNotNull { c -> list.find { it.code == c.toString() } }
                        is String -> list.find { it.code == countryXValue }?.let { listOf(it) }
                        else -> null
                    }
                } ?: emptyList()
            // Only a value equal to Boolean true counts, so the string "true" gives false.
            var freeSwapValue = investorsRange.firstOrNull { it.key == "swap_free" }
                ?.value
                ?.equals(true) ?: false
            liveFilters = HashSet(investorsRange)
            onLiveResults()

            // Prefers the user's country from the list, then the Country2.CODE_DEFAULT entry, else
            // null.
            val toCountry = list.find { it.code == userCountry.code }
                ?: list.find { it.code == Country2.CODE_DEFAULT }

            FiltersState(f, growthRange, riskRange, investorsRangeValue, countryValue, toCountry, freeSwapValue, growthScaleRange, list, riskScaleRange)
        })
        subscribeBy(singleState) {
            stateLiveData.postValue(it)
        }

        return stateLiveData
    }

    /**
     * Traced examples: IndexRange(50, 200) gives GTE 50 and LTE 200. IndexRange(100, -1) gives
     * only GT 100. IndexRange(-1, 50) gives GTE 0 and LT 50. An open start always becomes GTE 0,
     * never no filter.
     */
    internal fun onChangeGrowth(growth: IndexRange) {
        liveFilters.removeAll { it.key == "profitability" }
        when {
            growth.from >= 0 && growth.to >= 0 -> {
                liveFilters.add(QueryFilter("profitability", QueryFilter.FilterLookup.GTE, growth.from))
                liveFilters.add(QueryFilter("profitability", QueryFilter.FilterLookup.LTE, growth.to))
            }
            else -> {
                when {
                    growth.from > 0 -> {
                        liveFilters.add(QueryFilter("profitability", QueryFilter.FilterLookup.GT, growth.from))
                    }
                    else -> {
                        liveFilters.add(QueryFilter("profitability", QueryFilter.FilterLookup.GTE, 0))
                    }
                }
                if (growth.to > 0) {
                    liveFilters.add(QueryFilter("profitability", QueryFilter.FilterLookup.LT, growth.to))
                }
            }
        }

        growthLiveData.postValue(growth)
        onLiveResults()
    }

    internal fun onChangeNumberOfInvestors(numberOfInvestors: IndexRange) {
        // A negative bound leaves that side unfiltered. For example, IndexRange(10, -1) adds only
        // GTE 10.
        liveFilters.removeAll { it.key == "investors_count" }
        when {
            numberOfInvestors.from >= 0 -> {
                liveFilters.add(QueryFilter("investors_count", QueryFilter.FilterLookup.GTE, numberOfInvestors.from))
            }
        }
        when {
            numberOfInvestors.to >= 0 -> {
                liveFilters.add(QueryFilter("investors_count", QueryFilter.FilterLookup.LTE, numberOfInvestors.to))
            }
        }
        numberOfInvestorsLiveData.postValue(numberOfInvestors)
        onLiveResults()
    }

    internal fun onChangeRiskScore(riskScore: IndexRange) {
        // For example, (1, 10) adds no filters, (3, 10) adds GTE 3 and LTE 10, and a negative
        // bound on a partial range is skipped.
        val isFullRange = riskScore.from <= RISK_MIN && riskScore.to >= RISK_MAX
        liveFilters.removeAll { it.key == "risk_score" }
        riskScoreLiveData.postValue(riskScore)
        when {
            !isFullRange && riskScore.from >= 0 -> {
                liveFilters.add(QueryFilter("risk_score", QueryFilter.FilterLookup.GTE, riskScore.from))
            }
        }
        when {
            !isFullRange && riskScore.to >= 0 -> {
                liveFilters.add(QueryFilter("risk_score", QueryFilter.FilterLookup.LTE, riskScore.to))
            }
        }
        onLiveResults()
    }

    internal fun onChangeSelectedCountries(countries: List<Country2>) {
        selectedCountriesLiveData.postValue(countries)
        liveFilters.removeAll { it.key == "country" }
        // An empty selection still adds an IN filter, with an empty code list.
        liveFilters.add(QueryFilter("country", QueryFilter.FilterLookup.IN, countries.map { it.code }))
        onLiveResults()
    }

    internal fun onClearAll() {
        // Resets the LiveData ranges to IndexRange.NULL, then re-queries the count with no
        // filters.
        liveFilters = HashSet()
        growthLiveData.postValue(IndexRange.NULL)
        riskScoreLiveData.postValue(IndexRange.NULL)
        numberOfInvestorsLiveData.postValue(IndexRange.NULL)
        selectedCountriesLiveData.postValue(emptyList<Country2>())
        onLiveResults()
    }

    internal fun onShowResults() {
        // Posts a copy, so later edits to liveFilters do not change the applied set.
        appliedResultsLiveData.postValue(HashSet(liveFilters))
    }

    // region Функции преобразования
    private object CountryMapper : Function<PartnerDetails, Country2> {
        /**
         * Passes the partner's code as the first Country2 argument and its name as the second,
         * matching how the country list is built.
         */
        override fun apply(it: PartnerDetails) = Country2(it.code, it.name)
    }

    // endregion
}
