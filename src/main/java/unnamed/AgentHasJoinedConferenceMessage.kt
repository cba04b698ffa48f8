/*
 * Holds an agent's name and join date; either may be null.
 */
package unnamed

import java.util.Date

data class AgentHasJoinedConferenceMessage(val agentName: String?, val date: Date?)
