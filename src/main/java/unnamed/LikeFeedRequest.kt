/*
 * Gson request body that sends the single flag as the JSON field "liked".
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class LikeFeedRequest(
    @SerializedName("liked")
    val liked: Boolean
)
