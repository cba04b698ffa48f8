package unnamed

/** Refunds data. */
data class RefundsData(
    val pm: PaymentMethod,
    val refundPropertyItem: RefundPropertyItem
) : ScreenResult()
