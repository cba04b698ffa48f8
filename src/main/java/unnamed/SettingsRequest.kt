/*
 * Builds the settings socket request carrying a version number, and reads the settings reply as a
 * plain string.
 */
package unnamed

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

class SettingsRequest : SocketMessage<SettingsRequest.Data>(SocketMessage.ACTION_SETTINGS) {
    companion object {
        /**
         * One shared request instance whose data carries the default version 2.
         */
        val REQUEST = SettingsRequest().apply {
            data = Data()
        }
    }

    data class Data(
            @SerializedName("version")
            val version: Int = 2
    )

    class StringConverter : SocketMessage.DataSocketMessage<String>(SocketMessage.ACTION_SETTINGS) {
        /**
         * Reads the reply's data node as a string through Gson's asString.
         */
        override fun convert(dataNode: JsonElement): String =
                dataNode.asString

    }


}
