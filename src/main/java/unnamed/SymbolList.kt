package unnamed

/** The instruments a strategy or an investment trades, each with its share in percent. */
class SymbolList {

    var items: List<SymbolProportion> = emptyList()

    data class SymbolProportion(
        val symbol: String,
        val proportion: Int
    )
}
