/*
 * Forwards Timber entries to Firebase Analytics as events named after the tag. The JSON message is
 * rebuilt as a parameter bundle.
 */
package app.logging

import android.os.Bundle
import android.util.Log
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.firebase.analytics.FirebaseAnalytics
import timber.log.Timber
import java.io.IOException

class FirebaseTree constructor(
    private val firebase: FirebaseAnalytics,
    private val jacksonMapper: ObjectMapper
) : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val params = Bundle()

        try {
            val map = jacksonMapper.readValue(
                message,
                Map::class.java
            )

            for ((key, value) in map) {
                // Only string keys with string or null values are kept, so numbers and nested
                // objects in the JSON are dropped.
                if (key is String && (value == null || value is String)) {
                    params.putString(key, value as String?)
                }
            }
        } catch (ex: IOException) {
            params.putString("message", message)
        }


        t?.also { params.putString("error", it.message) }

        firebase.logEvent(tag ?: "LOG", params)
    }

    /**
     * Only INFO through ERROR (4 to 6) pass, so DEBUG entries and ASSERT are never sent.
     */
    override fun isLoggable(tag: String?, priority: Int): Boolean =
        priority in Log.INFO until Log.ASSERT

    companion object
}
