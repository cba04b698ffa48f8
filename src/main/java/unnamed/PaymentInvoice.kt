/*
 * Models a payment invoice as optional transfer data and an optional redirect. Status and
 * transfer-type strings are mapped to enums and fall back to UNKNOWN.
 */
package unnamed

import java.io.Serializable
import java.util.Date

data class PaymentInvoice(
    val data: Data? = null,
    val redirect: Redirect? = null
) : Serializable {

    enum class PaymentStatus(val type: String = "") {
        PROCESSING("processing"),
        ACCEPTED("accepted"),
        REJECTED("rejected"),
        CANCELED("canceled"),
        /**
         * The enum name differs from its wire text "int_processed".
         */
        INT_PROCESSING("int_processed"),
        PENDING("pending"),
        UNKNOWN;

        companion object {
            /**
             * Any string with no matching type, such as "refunded", yields UNKNOWN. An empty
             * string also yields UNKNOWN, because UNKNOWN's type defaults to "".
             */
            fun fromString(type: String) = enumMap[type] ?: UNKNOWN
            private val enumMap = values().associateBy(PaymentStatus::type)
        }
    }

    enum class TransferType(val type: String = "") : Serializable {
        DEPOSIT("deposit"),
        /**
         * The wire text is "withdrawal", not "withdraw".
         */
        WITHDRAW("withdrawal"),
        TRANSFER("transfer"),
        UNKNOWN;

        companion object {
            fun fromString(type: String) = enumMap[type] ?: UNKNOWN
            private val enumMap = values().associateBy(TransferType::type)
        }
    }

    data class Sum(
        val amount: Double,
        val currency: String,
        val commission: Double
    ) : Serializable

    /**
     * Each field is non-null, so the whole invoice data is present or absent as a unit.
     */
    data class Data(
        val id: Long,
        val accountNumber: String,
        val accountSum: Sum,
        val operationSum: Sum,
        val type: TransferType,
        val date: Date,
        val status: PaymentStatus
    ) : Serializable

    data class Redirect(
        val paymentType: String,
        val method: String,
        val url: String
    ) : Serializable

    /**
     * Unlike the other nested types, this class is not Serializable.
     */
    class AnalyticsEvent(
        val methodId: Long,
        val entity: Int,
        val accountId: Long,
        val properties: Map<String, Any?>
    )

}
