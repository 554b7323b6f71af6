/*
 * One stateless call that builds the parameter bundle and logs the event.
 */
package helpers

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Sends one analytics event: its [category] is the event's name, [action] and [label] its
 * parameters.
 */
object AnalyticsHelper {

    /**
     * Gets the FirebaseAnalytics instance for the context on every call; both parameters are sent
     * as strings under the keys action and label.
     */
    fun logEvent(context: Context, category: String, action: String, label: String) {
        val params = Bundle()
        params.putString("action", action)
        params.putString("label", label)
        FirebaseAnalytics.getInstance(context).logEvent(category, params)
    }
}
