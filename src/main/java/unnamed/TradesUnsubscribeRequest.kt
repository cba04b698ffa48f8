/*
 * Socket message for the manager trades unsubscribe action, whose payload lists account ids. The
 * nested converter reads the reply to the same action and takes its data node as a plain string.
 */
package unnamed

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

class TradesUnsubscribeRequest : SocketMessage<TradesUnsubscribeRequest.TradesUnsubscribeData>(
    SocketMessage.ACTION_MANAGER_TRADES_UNSUBSCRIBE
) {

    data class TradesUnsubscribeData(
        @SerializedName("accounts")
        val accounts: Array<Long>
    )

    class TradesUnsubscribeConverter : SocketMessage.DataSocketMessage<String>(SocketMessage.ACTION_MANAGER_TRADES_UNSUBSCRIBE) {
        override fun convert(dataNode: JsonElement): String {
            return dataNode.asString
        }
    }
}
