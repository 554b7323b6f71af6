/*
 * Turns application stop, low-memory and start callbacks into JSON debug log entries. Each one
 * goes under its own Timber tag, built from an Event map by the shared mapper.
 */
package app.logging

import com.fasterxml.jackson.databind.ObjectMapper
import com.telmerio.vls.logging.Event
import timber.log.Timber

class ApplicationEventLogger(private val jacksonMapper: ObjectMapper) : ApplicationEventSink {

    override fun onStopped() {
        // This is logged at debug priority, so FirebaseTree's INFO-and-above filter drops it.
        Timber.tag("application_stopped").logMessage(jacksonMapper, Event.Application.Stopped())
    }

    override fun onLowMemory() {
        Timber.tag("application_low_memory").logMessage(jacksonMapper, Event.Application.LowMemory())
    }

    override fun onStarted() {
        Timber.tag("application_started").logMessage(jacksonMapper, Event.Application.Started())
    }
}
