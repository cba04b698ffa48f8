/*
 * Gson model for a JSON body whose "matches" array pairs a platform name with an amplitude_id
 * string.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AmplitudeUserMatchData(@SerializedName("matches") val matches: List<UserMatchData>) {

    data class UserMatchData(@SerializedName("platform") val platform: String,
            @SerializedName("amplitude_id") val amplitudeId: String)
}
