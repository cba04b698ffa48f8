package unnamed

/**
 * operationType defaults to null when none is passed.
 */
data class PaymentsListData(val operationType: Payment.OperationType? = null) : ScreenResult()
