/*
 * Wraps a single payment method property as a screen data pair.
 */
package unnamed

class TextFieldPropertyItem constructor(
    main: PaymentMethodProperty
) : ScreenDataPair(main)
