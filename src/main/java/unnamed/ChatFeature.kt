package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The support chat as the remote config sets it: Zendesk and/or Salesforce, and the Salesforce routes
 * by chat language. With nothing set, both are off and the chat goes to Zendesk.
 */
data class ChatFeature(
    @SerializedName("zendesk_enabled")
    val zendeskEnabled: Boolean = false,
    @SerializedName("sf_enabled")
    val sfEnabled: Boolean = false,
    @SerializedName("sf_routes")
    val sfRoutes: List<SalesforceRoute> = emptyList(),
    @SerializedName("sf_feedback_url")
    val sfFeedBackUrl: String? = null
) {
    /** One Salesforce chat deployment; a value that the remote config leaves out comes from the local config. */
    data class SalesforceRoute(
        @SerializedName("language")
        val language: String?,
        @SerializedName("button_id")
        var buttonId: String?,
        @SerializedName("chat_org_id")
        var chatOrgId: String?,
        @SerializedName("deployment_id")
        var deploymentId: String?,
        @SerializedName("live_agent_pod")
        var liveAgentPod: String?
    )
}
