/*
 * Conference message for one agent whose id always mirrors the mutable agentId, so reassigning
 * agentId changes id.
 */
package app.conference.agent

import com.telmerio.vls.app.conference.ConferenceMessage
import java.util.Date

class AgentMessage(agentId: String, agentName: String, override val timestamp: Date) :
    ConferenceMessage {
    override val id: String
        get() = agentId
    var agentId: String = agentId
    var agentName: String = agentName
}
