/*
 * Wraps a PaymentMethodProperty as a ScreenDataPair and adds no members of its own.
 */
package unnamed

class DropdownPropertyItem(main: PaymentMethodProperty) : ScreenDataPair(main)
