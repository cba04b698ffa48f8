package unnamed

/**
 * The instruments a strategy trades, each with its share of the trading (in percent).
 */
data class StrategyInstruments(
    val items: List<InstrumentSymbol>,
) {
    data class InstrumentSymbol(
        val symbol: String,
        val proportion: Int,
    )
}
