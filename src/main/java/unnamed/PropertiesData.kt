/*
 * Wraps a PaymentMethod as a ScreenResult, compared by that method.
 */
package unnamed

data class PropertiesData(val pm: PaymentMethod) : ScreenResult()
