/*
 * Pairs an invoice's data with the chosen payment method as a screen result.
 */
package unnamed

data class VerificationData(
        val invoice: PaymentInvoice.Data,
        val method: PaymentMethod,
) : ScreenResult()
