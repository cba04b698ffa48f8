package unnamed

/**
 * Positional arguments in the order payment type, method, url.
 */
object RedirectMapper : (ConfirmWithdrawalResponse.Redirect) -> PaymentInvoice.PaymentRedirect {
    override fun invoke(from: ConfirmWithdrawalResponse.Redirect): PaymentInvoice.PaymentRedirect =
        PaymentInvoice.PaymentRedirect(from.paymentType, from.method, from.url)
}
