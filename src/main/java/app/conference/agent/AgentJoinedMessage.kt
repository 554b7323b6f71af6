package app.conference.agent

import java.util.Date

/**
 * Raised when an agent successfully get added in a conference
 */
data class AgentJoinedMessage(
    /**
     * The agent's name
     */
    val agentName: String,
    /**
     * The timestamp at which the event occurred
     */
    val date: Date
) {
    /**
     * Named differently from the class, so log lines read "AgentHasJoinedConferenceMessage" rather
     * than the data class default.
     */
    override fun toString(): String {
        return "AgentHasJoinedConferenceMessage(agentName=$agentName, date=$date)"
    }
}
