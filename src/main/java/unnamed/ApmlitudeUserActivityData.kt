package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Both fields are nullable, so either may be absent.
 */
data class ApmlitudeUserActivityData(
    @SerializedName("version")
    val version: String?,
    @SerializedName("start_version")
    val startVersion: String?
)
