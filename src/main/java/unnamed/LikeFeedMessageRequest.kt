/*
 * Request body that sends the like state as a JSON boolean named "value".
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class LikeFeedMessageRequest constructor(@SerializedName("value") val liked: Boolean)
