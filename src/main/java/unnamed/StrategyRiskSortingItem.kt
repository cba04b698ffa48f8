package unnamed

import com.miralio.investments.R

/**
 * Sorting by risk score, lowest or highest first.
 */
class StrategyRiskSortingItem : SortingItem(R.string.strategy_categories_filtered_label_risk, R.string.strategy_categories_filtered_label_risk, SortOption.RISK_LOWEST, SortOption.RISK_HIGHEST)
