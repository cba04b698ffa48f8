/*
 * Converts payment details into a PaymentInvoice.Sum, copying amount, currency and commission
 * unchanged.
 */
package unnamed

object AccountDetailsMapper : (PaymentInvoiceData.Details) -> PaymentInvoice.Sum {
    override fun invoke(from: PaymentInvoiceData.Details) =
        PaymentInvoice.Sum(
            amount = from.amount,
            currency = from.currency,
            commission = from.commission,
        )
}
