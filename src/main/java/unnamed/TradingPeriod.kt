/*
 * Holds a serializable start and end Date; their order is not checked.
 */
package unnamed

import java.io.Serializable
import java.util.Date

data class TradingPeriod(

        val start: Date,
        val end: Date
) : Serializable
