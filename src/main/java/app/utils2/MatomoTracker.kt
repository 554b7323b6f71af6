/*
 * Sends a named Matomo event through TrackHelper when a tracker is supplied, and with a null
 * tracker only logs a Timber warning, so callers need not check for null.
 */
package app.utils2

import org.matomo.sdk.Tracker
import org.matomo.sdk.extra.TrackHelper
import timber.log.Timber

object MatomoTracker {

    fun trackEvent(tracker: Tracker?, category: String, action: String, name: String) {
        if (tracker != null) {
            TrackHelper.track()
                .event(category, action)
                .name(name)
                .with(tracker)
        } else {
            Timber.tag("MatomoUtils").w("Matomo tracker is null; no data is sent to Matomo")
        }
    }
}
