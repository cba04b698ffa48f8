/*
 * Bundles a nullable agent name and a nullable date into one value with data-class equality.
 */
package unnamed

import java.util.Date

data class AgentHasLeftConferenceMessage(
    val agentName: String?,
    val date: Date?
)
