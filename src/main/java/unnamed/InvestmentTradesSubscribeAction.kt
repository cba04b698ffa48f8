/*
 * Socket message for subscribing to investment trades; it carries an account id serialized as
 * "account".
 */
package unnamed

import com.google.gson.annotations.SerializedName

class InvestmentTradesSubscribeAction : SocketMessage<InvestmentTradesSubscribeAction.Data>(SocketMessage.ACTION_INVESTMENT_TRADES_SUBSCRIBE) {
    data class Data constructor(
            @SerializedName("account")
            val account: Long
    )
}
