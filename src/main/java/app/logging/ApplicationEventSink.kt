/*
 * Callback contract for application stop, low-memory and start notifications.
 */
package app.logging

interface ApplicationEventSink {
    fun onStopped()
    fun onLowMemory()
    fun onStarted()
}
