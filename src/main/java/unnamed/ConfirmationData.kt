/*
 * Screen result holding the payment method, properties, invoice, operation type and optional
 * refund invoice.
 */
package unnamed

data class ConfirmationData(
        val method: PaymentMethod,
        val properties: List<PaymentMethodProperty>,
        val invoice: PaymentInvoice,
        val operationType: PaymentMethod.OperationType,
        val refundInvoice: RefundInvoice? = null
): ScreenResult()
