/*
 * Defines the socket auth message, whose payload holds an optional token, and a parser that reads
 * the auth reply's data node as a plain string.
 */
package unnamed

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

class AuthRequest : SocketMessage<AuthRequest.Data>(SocketMessage.ACTION_AUTH) {

    data class Data(
        @SerializedName("token") val token: String?
    )

    class AuthResponseParser : SocketMessage.DataSocketMessage<String>(SocketMessage.ACTION_AUTH) {
        override fun convert(dataNode: JsonElement): String {
            return dataNode.asString
        }
    }
}
