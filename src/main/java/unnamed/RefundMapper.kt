package unnamed

/**
 * Field-for-field copy of one refund entry.
 */
object RefundMapper : (PaymentPropertiesData.RefundInvoiceData) -> RefundInvoice {
    override fun invoke(from: PaymentPropertiesData.RefundInvoiceData): RefundInvoice =
        RefundInvoice(
            id = from.id,
            amount = from.amount,
            timestamp = from.timestamp,
            currency = from.currency,
            card_number = from.card_number,
        )
}
