package unnamed

import java.util.Date

/**
 * Month header of the portfolio list; date is any moment of that month.
 */
data class InvestmentGroup(val date: Date?) : BasePortfolioItem()
