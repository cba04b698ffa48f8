/*
 * Screen result carrying an invoice's QR image as base64, method, USD amount and status.
 */
package unnamed

data class QrCodeData(
    val id: Long,
    val base64String: String,
    val method: PaymentMethod,
    val amountUsd: Double,
    val invoiceStatus: PaymentInvoice.PaymentStatus
) : ScreenResult()
