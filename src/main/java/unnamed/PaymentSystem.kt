/*
 * Holds a payment system's display data, with delivery defaulting to the three-to-five-day option
 * when none is given.
 */
package unnamed

data class PaymentSystem(
        val name: String,
        val currency: String,
        val commission: String,
        val deliveryType: DeliveryType = DeliveryType.THREE_FIVE_DAYS
) {
    enum class DeliveryType(val id: Int, val title: String) {
        INSTANT(0, "INSTANT"),
        THREE_FIVE_DAYS(1, "3 - 5 DAYS")
    }
}
