/*
 * Adds no behavior of its own and only passes the PaymentMethodProperty to ScreenDataPair.
 */
package unnamed

class CardNumberPropertyItem(main: PaymentMethodProperty): ScreenDataPair(main)
