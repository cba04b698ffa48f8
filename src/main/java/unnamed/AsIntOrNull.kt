package unnamed

/**
 * A filter value as a whole number: numbers are truncated, text is parsed; anything else is null.
 */
fun Any.asIntOrNull(): Int? = when (this) {
    is Number -> toInt()
    else -> toString().toIntOrNull()
}
