/*
 * Gson model that pairs an amount with its currency.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ExchangeCurrencyResponse(
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("currency")
    val currency: String
)
