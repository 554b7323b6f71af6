/*
 * Records each settings callback as a JSON debug log entry. Every override maps one call to one
 * Event.Messages map under a fixed tag, carrying the enabled flag; updateSettings also carries the
 * raw data map. Nothing is returned or stored.
 */
package app.logging

import com.fasterxml.jackson.databind.ObjectMapper
import app.settings.SettingsCallbacks
import com.telmerio.vls.logging.Event
import timber.log.Timber

class MessagesEventLogger(private val jacksonMapper: ObjectMapper) : SettingsCallbacks {

    /**
     * Debug priority sits below FirebaseTree's INFO threshold, so only local trees see these.
     */
    override fun updateSettings(data: Map<String, Any>, enabled: Boolean) {
        Timber.tag("messages_unknown").logMessage(jacksonMapper,
            Event.Messages.Unknown(data, enabled)
        )
    }

    override fun setNotificationsEnabled(enabled: Boolean) {
        Timber.tag("messages_tripEnd").logMessage(jacksonMapper,
            Event.Messages.TripEnded(enabled)
        )
    }

    override fun setMarketingEnabled(enabled: Boolean) {
        Timber.tag("messages_longTrip").logMessage(jacksonMapper,
            Event.Messages.LongTrip(enabled)
        )
    }

    override fun setSmsEnabled(enabled: Boolean) {
        Timber.tag("messages_tripStart").logMessage(jacksonMapper,
            Event.Messages.TripStarted(enabled)
        )
    }

}
