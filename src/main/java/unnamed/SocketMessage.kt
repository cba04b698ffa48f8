/*
 * Defines socket messages as an action text plus optional data, serialised with a shared Gson.
 * Outgoing messages go out through toJson. Incoming text goes through fromJson, which reads the
 * action, picks a DataSocketMessage subclass for it and lets that subclass convert the data node
 * into its typed data. Actions without a dedicated converter fall back to StringSocketMessage
 * holding the raw JSON text.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import unnamed.AuthRequest.AuthResponseParser
import unnamed.InvestmentTradesUnsubscribe.StringConverter
import unnamed.PortfolioUpdatesSubscription.PortfolioConverter
import unnamed.TradesSubscription.TradesResponseConverter
import unnamed.TradesUnsubscribeRequest.TradesUnsubscribeConverter
import unnamed.UnsubscribeInvestmentsRequest.StringDataConverter

abstract class SocketMessage<out T : Any>(
    @SerializedName(value = "action") val action: String) {
    /**
     * Null until set; fromJson fills it only when the reply has a data node.
     */
    @SerializedName(value = "data")
    var data: @UnsafeVariance T? = null

    class StringSocketMessage(action: String) : DataSocketMessage<String>(action) {
        override fun convert(dataNode: JsonElement): String {
            // Returns the node's JSON text, so a string node keeps its quotes.
            return dataNode.toString()
        }
    }

    abstract class DataSocketMessage<D : Any>(action: String) : SocketMessage<D>(
        action) {
        abstract fun convert(dataNode: JsonElement): D
    }

    fun toJson(): String {
        return toJson(this)
    }

    companion object {
        val ACTION_AUTH = "authenticate"
        val ACTION_SETTINGS = "settings"
        val ACTION_MANAGER_TRADES_SUBSCRIBE = "subscribe.manager.trades"
        val ACTION_MANAGER_TRADES_UNSUBSCRIBE = "unsubscribe.manager.trades"
        val ACTION_INVESTMENT_UPDATES_SUBSCRIBE = "subscribe.investment.updates"
        val ACTION_INVESTMENT_UPDATES_UNSUBSCRIBE = "unsubscribe.investment.updates"
        val ACTION_INVESTMENT_TRADES_SUBSCRIBE = "subscribe.investment.trades"
        val ACTION_INVESTMENT_TRADES_UNSUBSCRIBE = "unsubscribe.investment.trades"
        val ACTION_PORTFOLIO_EQUITY_SUBSCRIBE = "subscribe.portfolio.equity"
        val ACTION_PORTFOLIO_UPDATES_SUBSCRIBE = "subscribe.portfolio.updates"
        val gson: Gson = JsonDateUtils.get()

        /**
         * Picks the message type by its action and converts the data node into it, if present.
         */
        fun <D : Any, R : DataSocketMessage<D>> fromJson(json: String): R {
            val message: R
            val defaultMessage: JsonObject = gson.fromJson(json, JsonObject::class.java)
            // A reply without an action field makes get return null, and this call then throws.
            val action: String = defaultMessage.get("action").getAsString()
            val dataNode: JsonElement? = defaultMessage.get("data")
            // For example, "subscribe.manager.trades" yields a TradesResponseConverter; "settings"
            // has no case here and becomes a StringSocketMessage.
            message = when (action) {
                ACTION_AUTH -> AuthResponseParser() as R
                ACTION_MANAGER_TRADES_SUBSCRIBE -> TradesResponseConverter() as R
                ACTION_MANAGER_TRADES_UNSUBSCRIBE -> TradesUnsubscribeConverter() as R
                ACTION_INVESTMENT_UPDATES_UNSUBSCRIBE -> StringDataConverter() as R
                ACTION_INVESTMENT_TRADES_UNSUBSCRIBE -> StringConverter() as R
                ACTION_PORTFOLIO_UPDATES_SUBSCRIBE -> PortfolioConverter() as R
                else -> StringSocketMessage(action) as R
            }
            // A JSON null data node is still a JsonElement, so it reaches convert.
            if (dataNode != null) {
                message.data = message.convert(dataNode)
            }
            return message
        }

        /**
         * Serialises the whole message, action and data, under the action and data names.
         */
        fun <D : Any, R : SocketMessage<D>> toJson(action: R): String {
            return gson.toJson(action)
        }
    }
}
