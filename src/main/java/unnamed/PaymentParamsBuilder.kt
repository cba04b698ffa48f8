/*
 * Turns a PaymentAccount filter into the query parameters entity, country, account and debug,
 * added in that order through QueryParams.withParam.
 */
package unnamed

class PaymentParamsBuilder : QueryParams<PaymentParamsBuilder>() {
    private fun withAccount(account: Long): PaymentParamsBuilder {
        return withParam("account", account)
    }

    private fun withCountry(country: String): PaymentParamsBuilder {
        return withParam("country", country)
    }

    private fun withDebugMode(debug: Boolean): PaymentParamsBuilder {
        return withParam("debug", debug)
    }

    private fun withEntity(entity: Int): PaymentParamsBuilder {
        return withParam("entity", entity)
    }

    /**
     * The private helpers chain on withParam's return value, and the last call's result is what
     * callers receive.
     */
    fun apply(filter: PaymentMethod.PaymentAccount): PaymentParamsBuilder {
        return withEntity(filter.entity).withCountry(filter.country).withAccount(filter.account).withDebugMode(filter.debug)
    }
}
