/*
 * Holds one boolean that Gson reads from the JSON key "liked".
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class MessageLikeData(
    @SerializedName("liked")
    val liked: Boolean
)
