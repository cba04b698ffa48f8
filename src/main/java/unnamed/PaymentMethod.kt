/*
 * Describes a payment method with optional deposit and withdrawal settings. The mutable
 * operationType decides which of the two the operation property returns. The class, its operation
 * settings and limits are Serializable.
 */
package unnamed

import java.io.Serializable

data class PaymentMethod(
    val id: Long,
    val name: String,
    val description: String,
    val type: PaymentType,
    val paymentType: String,
    val allowDeposit: Boolean,
    val deposit: PaymentOperation?,
    val withdrawal: PaymentOperation?,
    val allowWithdrawal: Boolean,
    val priority: Int,
    var iconRes: Int? = null,
    var iconUrl: String? = null,
    var operationType: OperationType? = null,
    var restricted: Boolean = false
) : Serializable {

    /**
     * Yields null while operationType is unset, even if deposit and withdrawal both exist. Setting
     * it to WITHDRAWAL makes this return withdrawal.
     */
    val operation: PaymentOperation?
        get() = when (operationType) {
            OperationType.DEPOSIT -> deposit
            OperationType.WITHDRAWAL -> withdrawal
            else -> null
        }

    class PaymentAccount(
        val entity: Int,
        val country: String,
        val account: Long,
        val debug: Boolean
    )

    data class PaymentOperation(
        val minLimit: Limit,
        val maxLimit: Limit,
        val description: String,
        val term: String,
        val termSeconds: Long,
        val requiredPermissions: List<PersonalDataType>?
    ) : Serializable {
        /**
         * amount is a var, so a limit can be changed in place.
         */
        data class Limit(
            var amount: Double,
            val currency: String
        ) : Serializable
    }

    enum class OperationType(val label: String) : Serializable {
        DEPOSIT("deposit"),
        WITHDRAWAL("withdrawal")
    }
}
