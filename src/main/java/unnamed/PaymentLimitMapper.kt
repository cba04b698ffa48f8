/*
 * Converts optional operation data into a PaymentOperation, returning null when it is absent. Min
 * and max limits are rebuilt from amount and currency. Required permission strings go through
 * PersonalDataType.fromString, and those that parse to null are dropped.
 */
package unnamed

object PaymentLimitMapper : (PaymentMethodData.OperationData?) -> PaymentMethod.PaymentOperation? {
    override fun invoke(data: PaymentMethodData.OperationData?): PaymentMethod.PaymentOperation? =
        data?.run {
            PaymentMethod.PaymentOperation(
                minLimit = PaymentMethod.PaymentOperation.Limit(
                    minLimit.amount,
                    minLimit.currency
                ),
                maxLimit = PaymentMethod.PaymentOperation.Limit(
                    maxLimit.amount,
                    maxLimit.currency
                ),
                term = term,
                termSeconds = termSeconds,
                description = description,
                requiredPermissions = required?.map { PersonalDataType.fromString(it) }?.filterNotNull()
            )
        }
}
