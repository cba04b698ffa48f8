/*
 * Screen result with an optional payment operation type, null by default.
 */
package unnamed

data class PaymentsListData(val paymentOperationType: PaymentMethod.OperationType? = null) : ScreenResult()
