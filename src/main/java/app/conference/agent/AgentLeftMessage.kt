package app.conference.agent

import java.util.Date

/**
 * Raised when an agent has left the conference
 */
data class AgentLeftMessage(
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
     * Named differently from the class, so log lines read "AgentHasLeftConferenceMessage" rather
     * than the data class default.
     */
    override fun toString(): String {
        return "AgentHasLeftConferenceMessage(agentName=$agentName, date=$date)"
    }
}
