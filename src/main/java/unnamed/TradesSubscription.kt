/*
 * Defines the socket message that subscribes to trades for a list of account ids, and the
 * converter that turns the matching response into per-account live trades.
 */
package unnamed

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

class TradesSubscription : SocketMessage<TradesSubscription.Data>(SocketMessage.ACTION_MANAGER_TRADES_SUBSCRIBE) {
    data class Data(@SerializedName("accounts") val accounts: Array<Long>)

    class TradesResponseConverter : SocketMessage.DataSocketMessage<List<TradesResponseConverter.AccountTrades>>(SocketMessage.ACTION_MANAGER_TRADES_SUBSCRIBE) {
        /**
         * Reads an object keyed by account id whose values are objects keyed by trade id. For
         * example, {"12":{"7":{"profit":1.5,"price":100}}} gives AccountTrades(12, [LiveTrade(12,
         * 1.5, 7, 100.0)]). Keys must parse as Long or toLong throws, and each trade needs profit
         * and price.
         */
        override fun convert(dataNode: JsonElement): List<AccountTrades> {
            val result = mutableListOf<AccountTrades>()
            for (accountData in dataNode.asJsonObject.entrySet()) {
                val trades = mutableListOf<Trade.LiveTrade>()

                val accountId = accountData.key.toLong()
                for (tradeData in accountData.value.asJsonObject.entrySet()) {
                    val tradeId = tradeData.key.toLong()
                    val tradeInfo = tradeData.value.asJsonObject
                    trades.add(
                        Trade.LiveTrade(
                            accountId,
                            tradeInfo["profit"].asFloat,
                            tradeId,
                            tradeInfo["price"].asFloat
                        )
                    )
                }
                // An account whose trade object is empty still yields an entry with an empty list.
                result.add(AccountTrades(accountId, trades))
            }
            return result
        }

        data class AccountTrades(
            val accountId: Long,
            var trades: List<Trade.LiveTrade>
        )

    }
}
