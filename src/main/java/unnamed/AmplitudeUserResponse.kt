/*
 * Wraps the user activity data that Gson reads from the userData field.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AmplitudeUserResponse(
    @SerializedName(value = "userData") val userData: AmplitudeUserActivityData
)
