/*
 * Copies a trading period's start and end dates, paid commission and profit into the full period
 * model.
 */
package unnamed

object ReportItemMapper : Mapper2<TradingPeriodData, TradingPeriodFull> {
    override fun mapTo(input: TradingPeriodData) =
        TradingPeriodFull(input.dateStart, input.dateEnd, input.commissionPaid, input.profit)
}
