package unnamed

/**
 * A row of the portfolio list: an investment (PortfolioItem) or a month header (InvestmentGroup).
 */
abstract class BasePortfolioItem
