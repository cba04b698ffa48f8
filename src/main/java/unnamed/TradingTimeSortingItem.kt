package unnamed

import com.miralio.investments.R

/**
 * Sorting by trading time, the oldest or the newest first.
 */
class TradingTimeSortingItem : SortingItem(R.string.strategy_categories_sorting_time, R.string.strategy_categories_sorting_time, SortOption.LIFETIME_OLDEST, SortOption.LIFETIME_NEWEST)
