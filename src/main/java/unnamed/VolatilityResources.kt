/*
 * Maps a calendar event's volatility to drawable and string resource ids; neither when has an else
 * branch, so a new Volatility value fails compilation here until both are mapped.
 */
package unnamed

import com.miralio.investments.R
import unnamed.CalendarEvent.Volatility

fun CalendarEvent.getVolatilityIcon(): Int = when (volatility) {
    Volatility.NONE -> R.drawable.ic_volatility_none
    Volatility.LOW -> R.drawable.ic_volatility_low
    Volatility.MEDIUM -> R.drawable.ic_volatility_medium
    Volatility.HIGH -> R.drawable.ic_volatility_high
}

fun CalendarEvent.getVolatilityLabel(): Int = when (volatility) {
    Volatility.NONE -> R.string.calendar_volatility_none
    Volatility.LOW -> R.string.calendar_volatility_low2
    Volatility.MEDIUM -> R.string.calendar_volatility_medium2
    Volatility.HIGH -> R.string.calendar_volatility_high2
}
