/*
 * Returns an Investment as a screen result, with a flag for whether new investment is stopped that
 * is false unless set.
 */
package unnamed

data class InvestmentDetailsData(val investment: Investment, val newInvestmentStopped: Boolean = false) : ScreenResult()
