/*
 * Bundles a main page's settings, paged and starred strategies, categories, filter parameters and
 * optional balance.
 */
package unnamed

data class MainPage(
    val settings: CategoryConfig,
    val allStrategies: PagedResult<Strategy>,
    val starredAccounts: List<Strategy>?,
    val categories: List<Category>,
    val filterParams: List<QueryFilter.FilterParams>,
    val balance: UserProfile.Balance?,
) {

    /**
     * A category keyed by slug, with its total and its strategies.
     */
    data class Category(
        val slug: String,
        val total: Int,
        val result: List<Strategy>
    )


}
