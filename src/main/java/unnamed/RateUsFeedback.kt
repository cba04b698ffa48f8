/*
 * Screen result carrying the rating the user gave.
 */
package unnamed

data class RateUsFeedback(val rating: Float) : ScreenResult() {
    override fun toString(): String {
        return "RateUsFeedbackData(rating=$rating)"
    }
}
