package unnamed

/**
 * One investment as the pooled portfolio lists show it (the active and the closed tab alike).
 */
data class ClosedInvestmentItem(val investment: Investment)
