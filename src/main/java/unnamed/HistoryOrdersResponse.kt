/*
 * Paged list response that also carries optional trading periods from trading_periods.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class HistoryOrdersResponse<T>(

    @SerializedName("trading_periods")
    val tradingPeriods: List<TradingPeriodData>?
) : PagedList<T>()
