/*
 * Gson model for a push-topic subscription reply, holding only the subscribed flag.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PushTopicSubscriptionResponse(

        @SerializedName("subscribed")
        val subscribed: Boolean
)
