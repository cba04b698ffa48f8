/*
 * Serializable push setting for one channel; isActive is a var so it can be toggled in place.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PushSubscription(
    @SerializedName("channel")
    val channelId: String,

    @SerializedName("value")
    var isActive: Boolean

) : Serializable
