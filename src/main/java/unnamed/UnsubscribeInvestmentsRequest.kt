/*
 * A socket message that stops investment updates for the listed accounts. Its nested converter
 * reads the data node of messages with the same action as a plain string.
 */
package unnamed

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

class UnsubscribeInvestmentsRequest: SocketMessage<UnsubscribeInvestmentsRequest.UnsubscribeData>(
    action = SocketMessage.ACTION_INVESTMENT_UPDATES_UNSUBSCRIBE
) {
    class StringDataConverter :
        SocketMessage.DataSocketMessage<String>(action = SocketMessage.ACTION_INVESTMENT_UPDATES_UNSUBSCRIBE) {
        override fun convert(dataNode: JsonElement): String =
            dataNode.asString
    }
    data class UnsubscribeData(
        @SerializedName("accounts") val accounts: Array<Long>
    )
}
