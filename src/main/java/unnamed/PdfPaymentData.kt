/*
 * Screen result carrying a payment's id, link, method, USD amount and invoice status.
 */
package unnamed

data class PdfPaymentData(
    val id: Long,
    val link: String,
    val method: PaymentMethod,
    val amountUsd: Double,
    val invoiceStatus: PaymentInvoice.PaymentStatus
) : ScreenResult()
