/*
 * Gson payload for a tracking event with an optional track id, agent path, timestamp and agent
 * name, plus two AppsFlyer ids passed up to AppsFlyerInfo.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class TrackingEventData(
        @SerializedName("track_uid")
        val trackUid: String? = null,
        @SerializedName("agent_full_path")
        val agentFullPath: String? = null,
        @SerializedName("agent_timestamp")
        val agentTimestamp: Long = 0,
        @SerializedName("agent")
        val agent: String? = null,

        appsflyerId: String,
        appsflyerAppId: String
) : AppsFlyerInfo(appsflyerId, appsflyerAppId)
