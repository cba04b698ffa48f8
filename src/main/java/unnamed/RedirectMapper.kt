/*
 * Copies payment type, method and URL from a withdrawal redirect into PaymentInvoice.Redirect.
 */
package unnamed

object RedirectMapper : (ConfirmWithdrawalResponse.Redirect) -> PaymentInvoice.Redirect {
    override fun invoke(from: ConfirmWithdrawalResponse.Redirect): PaymentInvoice.Redirect =
        PaymentInvoice.Redirect(from.paymentType, from.method, from.url)
}
