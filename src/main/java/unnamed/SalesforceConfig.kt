package unnamed

/**
 * The app's own Salesforce chat deployment (ChatModule.ChatConfigProvider): used when the remote
 * config turns Salesforce on without routes, and for the values a remote route leaves out.
 */
data class SalesforceConfig(
    val buttonId: String?,
    val chatOrgId: String?,
    val deploymentId: String?,
    val liveAgentPod: String?
)
