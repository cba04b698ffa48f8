/*
 * Sorting choices, each pairing an id string with a title string resource.
 */
package unnamed

import com.miralio.investments.R

/**
 * A leading minus in id pairs with the opposite order on the same field, e.g. RISK_LOWEST uses
 * "risk_score" and RISK_HIGHEST uses "-risk_score".
 */
enum class SortOption(val id: String, val titleRes: Int) {
    GROWTH("-profitability", R.string.strategy_categories_sorting_item_growth),
    RISK_LOWEST("risk_score", R.string.strategy_categories_sorting_item_risk_lowest),
    RISK_HIGHEST("-risk_score", R.string.strategy_categories_sorting_item_risk_highest),
    COMMISSION("commission", R.string.strategy_categories_sorting_item_commission),
    LIFETIME_OLDEST("first_trade", R.string.strategy_categories_sorting_item_lifetime_oldest),
    LIFETIME_NEWEST("-first_trade", R.string.strategy_categories_sorting_item_lifetime_newest),
    INVESTORS("-investors_count", R.string.strategy_categories_sorting_item_investors),
    ;

    companion object {
        /**
         * Linear search by exact id; an unknown id falls back to GROWTH, so callers never get
         * null.
         */
        fun byId(id: String): SortOption {
            return values().firstOrNull { sortOption ->
                sortOption.id == id
            } ?: GROWTH
        }
    }
}
