package unnamed

/**
 * Equality compares the contents of the lists.
 */
data class FiltersState(
    val filters: Set<QueryFilter>,
    val growth: IndexRange,
    val riskScore: IndexRange,
    val numberOfInvestors: IndexRange,
    val countries: List<Country2>,
    val userCountry: Country2?,
    val swapFree: Boolean,
    val numberOfInvestorsPresets: List<IndexRange>,
    val availableCountries: List<Country2>,
    val growthPresets: List<IndexRange>
)
