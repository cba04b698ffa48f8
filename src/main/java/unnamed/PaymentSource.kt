package unnamed

/**
 * A row of the refunds list: a card group (CardPayment) or one refundable deposit (RefundInvoice).
 */
interface PaymentSource
