/*
 * Gson fills options from the JSON field named validation.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class InvestmentAlertOptionsResponse(@SerializedName("validation") val options: TradingOptions)
