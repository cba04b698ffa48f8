/*
 * Wraps one PaymentMethodProperty, handing it to ScreenDataPair as its main value.
 */
package unnamed

class RefundPropertyItem(main: PaymentMethodProperty) : ScreenDataPair(main)
