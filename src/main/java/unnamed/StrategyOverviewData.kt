/*
 * Holds a strategy and its optional filter as a Serializable data class.
 */
package unnamed

import java.io.Serializable

data class StrategyOverviewData(
        val strategy: Strategy,
        val filter: Strategy.Filter?
) : Serializable
