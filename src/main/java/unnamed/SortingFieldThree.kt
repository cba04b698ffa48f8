package unnamed

import com.miralio.investments.R

/**
 * Sorting by commission, the lowest first.
 */
class SortingFieldThree : PaymentOptionGroup(R.string.strategy_categories_sorting_item_commission, 0, SortOption.COMMISSION)
