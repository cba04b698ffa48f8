package unnamed

/**
 * A row of an order history list: a trade, or a header that groups the trades under it.
 */
abstract class BaseTradeState
