package app.utils

import auth.CargorooAuthResponse as CargorooAuthResponse2
import com.orhanobut.hawk.Hawk as PrefReader

object AuthResponseStore {
    /**
     * Get the stored authenticated user
     */
    fun getAuthResponse(): CargorooAuthResponse2? {
        // Returns null when no authenticated user has been saved.
        return PrefReader.get("PREF_CARGOROO_AUTH", null)
    }

    /**
     * Save the authenticated user to the shared prefs
     */
    fun saveAuthResponse(authResponse: CargorooAuthResponse2) {
        PrefReader.put("PREF_CARGOROO_AUTH", authResponse)
    }
}
