package unnamed

/**
 * Equality compares the contents of the mutable lists, which can change after construction.
 */
data class FiltersState(
    val filters: Set<QueryFilter>,
    val growth: IndexRange,
    val riskScore: IndexRange,
    val numberOfInvestors: IndexRange,
    val countries: List<Country>,
    val userCountry: Country?,
    val swapFree: Boolean,
    val numberOfInvestorsPresets: MutableList<IndexRange>,
    val availableCountries: MutableList<Country>,
    val growthPresets: MutableList<IndexRange>
)
