/*
 * Describes one field of a payment method form: its key, type, format, optional enum choices or
 * refund invoices, length limits, and the mutable user input and error text. The companion sorts
 * properties by titleKey. The nested enums map raw type and format strings to constants and fall
 * back to UNKNOWN.
 */
package unnamed

import java.io.Serializable

data class PaymentMethodProperty(val name: String,
                                 val titleKey: String,
                                 var title: String,
                                 val type: PropertyType,
                                 val format: PropertyFormat,
                                 val enumFields: List<EnumField>?,
                                 val refunds: List<RefundInvoice>?,
                                 val required: Boolean,
                                 val minLength: Int? = null,
                                 val maxLength: Int? = null,
                                 var input: String = "",
                                 var errorText: String = "") : Serializable {

    companion object PropertyRules {
        const val TYPE_AMOUNT = "amount"
        const val TYPE_CURRENCY = "currency"
        const val TYPE_EMAIL = "email"
        const val TYPE_ACCOUNT = "account"
        const val TYPE_REFUND = "invoice_id"

        const val TYPE_CARD = "card"
        const val TYPE_CARD_NUMBER = "number"
        const val TYPE_CARD_HOLDER = "holder"
        const val TYPE_CARD_EXPIRE_DATE = "expire_date"
        const val TYPE_CARD_CVV = "cvv"

        /**
         * True only for the expiry date and CVV keys; the other card keys and all remaining keys
         * give false.
         */
        fun isSmallItem(paymentMethodProperty: PaymentMethodProperty) = when (paymentMethodProperty.titleKey) {
            TYPE_CARD_EXPIRE_DATE -> true
            TYPE_CARD_CVV -> true
            else -> false
        }

        /**
         * Gives a count taken from input: the card number key is capped at 9 (16 digits give 9, 6
         * give 6), the CVV key uses the whole input length, and every other key gives 0.
         */
        fun inputEncodeLength(paymentMethodProperty: PaymentMethodProperty) = when (paymentMethodProperty.titleKey) {
            TYPE_CARD_NUMBER -> minOf(9, paymentMethodProperty.input.length)
            TYPE_CARD_CVV -> paymentMethodProperty.input.length
            else -> 0
        }

        /**
         * Amount and account keys always match. Currency matches only for DEPOSIT, compared by
         * identity, so a null operationType gives false.
         */
        fun isDefaultProperty(paymentMethodProperty: PaymentMethodProperty, operationType: PaymentMethod.OperationType?) = when (paymentMethodProperty.titleKey) {
            TYPE_AMOUNT -> true
            TYPE_ACCOUNT -> true
            TYPE_CURRENCY -> operationType === PaymentMethod.OperationType.DEPOSIT
            else -> false
        }
    }

    class GroupAccountId(val groupId: Long,
                         val entity: Int,
                         val accountId: Long)

    class EnumField(val key: String,
                    val title: String,
                    val fieldTitle: String) : Serializable {
        override fun toString(): String {
            return title
        }
    }
    enum class PropertyType(val type: String = "") {
        NUMBER("number"),
        STRING("string"),
        UNKNOWN;

        companion object PropertyTypeLookup {
            /**
             * UNKNOWN's type defaults to the empty string, so the map built from values() also
             * sends "" to UNKNOWN.
             */
            @JvmField
            val enumMap = values().associateBy(PropertyType::type)

            fun fromString(type: String) = enumMap.getOrElse(type, { UNKNOWN })
        }
    }
    enum class PropertyFormat(val format: String = "") {
        DECIMAL("decimal"),
        INTEGER("integer"),
        UNKNOWN;

        companion object PropertyFormatLookup {
            @JvmField
            val enumMap = values().associateBy(PropertyFormat::format)

            /**
             * A null format is looked up as the empty string, which maps to UNKNOWN like any
             * unlisted format.
             */
            fun fromString(type: String?) = enumMap.getOrElse(type?:"", { UNKNOWN })
        }
    }

    /**
     * False when enumFields is null or empty, true once it holds at least one entry.
     */
    fun isEnumField() = !(enumFields.isNullOrEmpty())
}
