package unnamed

/** The symbols typed into a code input so far. */
data class EnteredCodeValue(val value: String) {

    val length: Int
        get() = value.length

    fun isEmpty(): Boolean = value.isEmpty()

    fun append(symbol: Char): EnteredCodeValue = EnteredCodeValue(value + symbol)

    /** Nothing to remove leaves the value as it is. */
    fun removeLastSymbol(): EnteredCodeValue = EnteredCodeValue(value.dropLast(1))

    fun getSymbolAtOrNull(index: Int): Char? = value.getOrNull(index)
}
