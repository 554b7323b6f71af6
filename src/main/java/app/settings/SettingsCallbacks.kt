/*
 * Callbacks for changing settings: a settings map with an SMS flag, plus three separate toggles.
 */
package app.settings

interface SettingsCallbacks {

    fun updateSettings(settings: Map<String, Any>, sendSmsEnabled: Boolean)

    fun setNotificationsEnabled(enabled: Boolean)

    fun setMarketingEnabled(enabled: Boolean)

    fun setSmsEnabled(enabled: Boolean)
}
