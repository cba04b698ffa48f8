package unnamed

import com.miralio.investments.presentation.strategy.detail.view.SymbolView
import java.io.Serializable

/**
 * What the filtered strategies screen shows: the filter to page through, its toolbar title, the
 * currency of an instrument list (for the calendar banner and icon) and whether the list is shown
 * read-only (no period tabs, sorting or filters). It travels in the screen's arguments.
 */
class StrategiesData(
    val filter: Strategy.Filter,
    val title: String?,
    val eurSupported: Boolean = false,
    val symbol: SymbolView.CurrencySymbol = SymbolView.CurrencySymbol.UNKNOWN,
    val nonCountrySpecificStrategy: Boolean = false,
    val readOnly: Boolean = false
) : Serializable
