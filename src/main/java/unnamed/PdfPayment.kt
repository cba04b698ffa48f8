/*
 * A DepositInvoice variant that holds only a link string.
 */
package unnamed

data class PdfPayment(
    val link: String,
) : DepositInvoice {

}
