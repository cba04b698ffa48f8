/*
 * A deposit invoice carried as one base64-encoded string.
 */
package unnamed

data class QrCodePayment(val base64String: String): DepositInvoice
