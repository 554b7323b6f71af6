/*
 * Reads and writes app settings in the application's default SharedPreferences; nested objects
 * group the account key and the saved app version.
 */
package app.util

import android.content.SharedPreferences
import androidx.core.content.edit
import com.telmerio.vls.VLSApplication

object AppPreferences {

    private val THEME_KEY = "THEME_KEY"
    private val CONNECT_FROM_DETAIL_STATION_KEY = "CONNECT_FROM_DETAIL_STATION_KEY"
    val howToShownKey = "PREF_HOWTO_SHOWN"

    private fun defaultPreferences(): SharedPreferences {
        return androidx.preference.PreferenceManager.getDefaultSharedPreferences(VLSApplication.app.applicationContext)

    }

    object AccountPreferences {
        val emailKey = "PREF_ACCOUNT_EMAIL_KEY"
    }

    object VersionPreferences {

        /**
         * Uses the same fixed key that getLastVersion reads, and the core-ktx edit block applies
         * the change asynchronously.
         */
        fun saveLastVersion(version: String) {
            AppPreferences.defaultPreferences().edit {
                putString("PREF_LAST_APP_VERSION", version)
            }
        }

        /**
         * Returns null until a version has been saved.
         */
        fun getLastVersion(): String? {
            return AppPreferences.defaultPreferences().getString( "PREF_LAST_APP_VERSION", null)
        }
    }

}
