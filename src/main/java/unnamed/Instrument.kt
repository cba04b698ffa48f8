/*
 * Holds an instrument key with optional choices and derives display data from that key. The symbol
 * and icon are looked up from the key each time they are read.
 */
package unnamed

import com.miralio.investments.presentation.strategy.detail.view.SymbolView
import java.io.Serializable
import java.util.Currency

data class Instrument (val key: String, val choices: List<String> = emptyList()) : Serializable {

    companion object {

        private val currencies = Currency.getAvailableCurrencies()
    }

    /**
     * Set once at construction: the JDK currency display name if it is at most seven characters,
     * otherwise the key itself.
     */
    val title: String = currencies
        .find { it.currencyCode == key }
        ?.getDisplayName()
        ?.takeIf { it.length <= 7 } ?: key

    val symbol: SymbolView.CurrencySymbol get() = SymbolView.CurrencySymbol.fromCurrency(key)

    val iconRes: Int get() = this.symbol.imageRes
}
