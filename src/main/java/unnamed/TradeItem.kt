/*
 * Wraps one Trade in a BaseTradeState subtype, exposed as trade.
 */
package unnamed

class TradeItem constructor(val trade: Trade) : BaseTradeState()
