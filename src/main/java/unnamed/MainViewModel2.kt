package unnamed

/**
 * Adds no members; all behaviour comes from ScreenDataPair built with main.
 */
class MainViewModel2(main: PaymentMethodProperty) : ScreenDataPair(main)
