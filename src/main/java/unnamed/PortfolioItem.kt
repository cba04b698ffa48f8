/*
 * Portfolio list entry wrapping one Investment as a BasePortfolioItem.
 */
package unnamed

data class PortfolioItem(val investment: Investment) : BasePortfolioItem()
