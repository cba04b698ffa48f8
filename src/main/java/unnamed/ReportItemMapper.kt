package unnamed

/**
 * Copies the four fields one to one, with no conversion.
 */
object ReportItemMapper : Mapper2<TradingPeriodData, TradingPeriod2> {
    override fun mapTo(input: TradingPeriodData) =
        TradingPeriod2(input.dateStart, input.dateEnd, input.commissionPaid, input.profit)
}
