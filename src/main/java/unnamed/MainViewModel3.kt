package unnamed

/**
 * Declares no members, so all behaviour comes from ScreenDataPair.
 */
class MainViewModel3 constructor(
    main: PaymentMethodProperty
) : ScreenDataPair(main)
