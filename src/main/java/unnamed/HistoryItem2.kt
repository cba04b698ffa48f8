package unnamed

import com.brandongogetap.stickyheaders.exposed.StickyHeader

/**
 * A header row of an order history list (a day or a trading period); it sticks to the top while
 * its trades scroll under it.
 */
abstract class HistoryItem2 : BaseTradeState(), StickyHeader
