/*
 * Gson-mapped holder for the nullable "version" and "start_version" JSON fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AmplitudeUserActivityData(
    @SerializedName("version")
    val version: String?,
    @SerializedName("start_version")
    val startVersion: String?
)
