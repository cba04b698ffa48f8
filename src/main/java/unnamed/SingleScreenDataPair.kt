/*
 * Pairs a main payment method property with an optional second one, null by default.
 */
package unnamed

class SingleScreenDataPair(
        main: PaymentMethodProperty,
        second: PaymentMethodProperty? = null
) : ScreenDataPair(main, second)
