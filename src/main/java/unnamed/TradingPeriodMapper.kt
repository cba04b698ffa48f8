/*
 * Builds a TradingPeriod from the source period's start and end.
 */
package unnamed

object TradingPeriodMapper : (StrategyData.TradingPeriodData) -> TradingPeriod {
    override fun invoke(from: StrategyData.TradingPeriodData): TradingPeriod =
        TradingPeriod(from.start, from.end)
}
