/*
 * Holds one transaction, with separate credit and debit amounts and currencies. Its enums map
 * server keys to types and statuses, each with a display string resource. Key lookups are exact
 * and case-sensitive, and unknown keys throw rather than returning null.
 */
package unnamed

import androidx.annotation.StringRes
import com.miralio.investments.R
import java.util.Date

data class TransactionEntity(
    val id: Long,

    val invoice: String?,

    val crAmount: Float,

    val drAmount: Float,

    val type: TransactionType,

    val status: TransactionStatus,

    val crCurrency: String,

    val drCurrency: String,

    val paymentMethod: String?,

    val created: Date,

    var pmIconRes: Int? = null
) {

    enum class TransactionType(val key: String, @StringRes val idRes: Int) {
        DEPOSIT("Deposit", R.string.transactions_operation_type_deposit),
        WITHDRAW("Withdrawal", R.string.transactions_operation_type_withdraw),
        COMMISSION("Commission", R.string.transactions_operation_type_commission);

        companion object {

            /**
             * Scans values for an exact key match. For example, "Deposit" gives DEPOSIT, but
             * "deposit" throws IllegalStateException.
             */
            fun fromString(key: String): TransactionType =
                values().firstOrNull { type ->
                    type.key == key
                } ?: throw IllegalStateException("Unsupported transaction type: $key")
        }
    }

    /**
     * The key is mutable, so reassigning it changes what fromString matches everywhere.
     */
    enum class TransactionStatus(var key: String, @StringRes val idRes: Int) {
        APPROVED("Approved", R.string.transactions_status_accepted),
        PENDING("Pending", R.string.transactions_status_in_progress),
        /**
         * This key is lower-case, so only the exact string "cancelled" maps to CANCELED.
         */
        CANCELED("cancelled", R.string.transactions_status_canceled),
        REJECTED("Declined", R.string.transactions_status_declined);

        companion object {

            fun fromString(key: String): TransactionStatus =
                values().firstOrNull { status ->
                    status.key == key
                } ?: throw IllegalStateException("Unsupported transaction status: $key")
        }
    }

}
