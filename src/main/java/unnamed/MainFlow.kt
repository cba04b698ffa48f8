package unnamed

/**
 * Passes main straight to ScreenDataPair and adds no members of its own.
 */
class MainFlow(main: PaymentMethodProperty) : ScreenDataPair(main)
