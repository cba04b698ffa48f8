package unnamed

import com.miralio.investments.R

/**
 * Sorting by commission, the lowest first.
 */
class CommissionSortingItem : SortingItem(R.string.strategy_categories_sorting_item_commission, 0, SortOption.COMMISSION)
