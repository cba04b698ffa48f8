package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Запрос на конвертирование средств из одной валюты счета во вторую.
 */
data class ExchangeCurrencyRequest(

    @SerializedName("source")
    val source: Source,

    /**
     * currency - Валюта счета в которую надо сконвертировать сумму из source
     */
    @SerializedName("currency")
    val currency: String
) {

    /**
     * Source holds the amount and the currency to convert from; the outer currency is the target.
     */
    data class Source(
        /**
         * amount - Сумма, которую надо сконвертировать из currency
         */
        @SerializedName("amount")
        val amount: Double,

        /**
         * currency - Валюта счета из которого надо сконвертировать сумму amount
         */
        @SerializedName("currency")
        val currency: String
    )
}
