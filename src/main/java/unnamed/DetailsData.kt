/*
 * Screen result pairing a Long id with a PaymentMethod.
 */
package unnamed

data class DetailsData(val id: Long, val pm: PaymentMethod) : ScreenResult()
