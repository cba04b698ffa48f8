/*
 * Holds the list of strategy categories to start with.
 */
package unnamed

class CategoryConfig(val initialCategories: List<StrategyCategory>)
