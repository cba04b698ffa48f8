/*
 * Gson model of the main page response. Settings and filter parameters are declared non-null,
 * while starred accounts, all strategies and balance are nullable, and categories default to an
 * empty list.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class MainPageData(
    @SerializedName(value = "settings") val settings: SettingsData,
    @SerializedName(value = "starred_accounts") val starredAccounts: PagedList<StrategyData>? = null,
    @SerializedName(value = "all_strategies") val allStrategies: PagedList<StrategyData>? = null,
    @SerializedName(value = "categories") val categories: List<CategoryData> = emptyList(),
    @SerializedName(value = "filter_params") val filterParams: FiltersData,
    @SerializedName(value = "balance_data") val balance: BalanceData?
) {
    /**
     * One strategy category keyed by slug, with a server-sent total carried alongside the returned
     * strategies.
     */
    data class CategoryData(
        @SerializedName(value = "slug") val slug: String,
        @SerializedName(value = "total") val total: Int,
        @SerializedName(value = "result") val result: List<StrategyData> = emptyList()
    )
}
