package unnamed

/**
 * Keeps data for web-based payment methods.
 *
 * @property invoice      - Invoice for the payment transaction.
 * @property webInvoice   - Data for the payment transaction.
 * @property paymentMethod        - One of the payment method descriptions.
 */
data class WebPaymentData(
    val invoice: PaymentInvoice.Data,
    val webInvoice: WebPaymentRequest,
    val paymentMethod: PaymentMethod
) : ScreenResult()
