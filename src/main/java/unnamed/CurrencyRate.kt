/*
 * Immutable value holding from and to strings with a Double rate.
 */
package unnamed

data class CurrencyRate(val from: String,
                        val to: String,
                        val rate: Double)
