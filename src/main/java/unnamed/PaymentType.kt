/*
 * Maps payment type strings to enum values, falling back to UNKNOWN.
 */
package unnamed

enum class PaymentType(val type: String = "") {
    BANK_CARDS("bankcards"),
    E_MONEY("emoney"),
    UNKNOWN();

    companion object {
        private val enumMap: Map<String, PaymentType> = PaymentType.values().associateBy(PaymentType::type)

        /**
         * Lookup is exact, e.g. "bankcards" gives BANK_CARDS, but "BankCards" gives UNKNOWN.
         */
        fun fromString(type: String): PaymentType =
                enumMap[type] ?: PaymentType.UNKNOWN
    }
}
