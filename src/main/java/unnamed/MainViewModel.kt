package unnamed

/**
 * Adds nothing of its own; all behaviour comes from ScreenDataPair.
 */
class MainViewModel(main: PaymentMethodProperty): ScreenDataPair(main)
