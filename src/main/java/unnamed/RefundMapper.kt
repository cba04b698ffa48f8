/*
 * Converts refund data into a RefundInvoice, taking date from timestamp and cardNumber from
 * card_number; other fields are copied directly.
 */
package unnamed

object RefundMapper : (PaymentPropertiesData.RefundInvoiceData) -> RefundInvoice {
    override fun invoke(from: PaymentPropertiesData.RefundInvoiceData): RefundInvoice =
        RefundInvoice(
            id = from.id,
            amount = from.amount,
            date = from.timestamp,
            currency = from.currency,
            cardNumber = from.card_number,
        )
}
