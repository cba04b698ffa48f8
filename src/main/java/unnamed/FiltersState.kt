package unnamed

/**
 * Equality compares the contents of the mutable lists, which can change after construction.
 */
data class FiltersState(
    val filters: Set<QueryFilter>,
    val growth: IndexRange,
    val riskScore: IndexRange,
    val numberOfInvestors: IndexRange,
    val countries: List<Country2>,
    val userCountry: Country2?,
    val swapFree: Boolean,
    val numberOfInvestorsPresets: MutableList<IndexRange>,
    val availableCountries: MutableList<Country2>,
    val growthPresets: MutableList<IndexRange>
)
