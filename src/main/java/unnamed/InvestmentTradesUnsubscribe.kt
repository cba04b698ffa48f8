/*
 * Wraps the unsubscribe action for investment trades in a socket message; its nested converter
 * reads the message data node as a string.
 */
package unnamed

import com.google.gson.JsonElement

class InvestmentTradesUnsubscribe :
    SocketMessage<InvestmentTradesUnsubscribe.Empty>(SocketMessage.ACTION_INVESTMENT_TRADES_UNSUBSCRIBE) {

    class Empty

    class StringConverter : SocketMessage.DataSocketMessage<String>(SocketMessage.ACTION_INVESTMENT_TRADES_UNSUBSCRIBE) {
        override fun convert(dataNode: JsonElement): String {
            return dataNode.asString
        }
    }
}
