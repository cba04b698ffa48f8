package unnamed

/**
 * A deposit that the confirmation settled at once; only the details screen is left to show.
 */
class ConfirmationDone : DepositInvoice
