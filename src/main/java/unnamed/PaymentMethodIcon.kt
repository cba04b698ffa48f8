/*
 * Holds a payment method's name and icon URL, printed as PmIcon.
 */
package unnamed

data class PaymentMethodIcon(
    val pmName: String,
    val iconUrl: String
) {
    override fun toString(): String = "PmIcon(pmName=$pmName, iconUrl=$iconUrl)"
}
