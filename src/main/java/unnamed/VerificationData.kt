package unnamed

/**
 * Result that passes the invoice payment data and the chosen method back.
 */
data class VerificationData(
        val invoice: Invoice.PaymentData,
        val method: PaymentMethod,
) : ScreenResult()
