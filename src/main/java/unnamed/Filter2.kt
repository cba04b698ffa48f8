package unnamed

/**
 * The strategies filter under the name most callers use.
 */
typealias Filter2 = Strategy.Filter
