package unnamed

/**
 * The strategy as the list items render it.
 */
typealias StrategyShortDto = Strategy
