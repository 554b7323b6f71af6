package app.utils

import app.auth.model.RefreshToken as RefreshToken2
import com.orhanobut.hawk.Hawk as PrefReader

object AuthTokenStore {
    /**
     * Get the access token for the currently authenticated user
     */
    fun getAccessToken(): String? {
        // Returns null when no token has been saved.
        val accessTokenJson: String? = PrefReader.get("PREF_AUTH_ACCESS_TOKEN", null)
        return accessTokenJson
    }

    /**
     * Get the refresh token for the currently authenticated user
     */
    fun getRefreshToken(): String? {
        // Returns null when no refresh token has been saved.
        val refreshTokenJson: String? = PrefReader.get("PREF_AUTH_REFRESH_TOKEN", null)
        return refreshTokenJson
    }

    /**
     * Save the tokens for the authenticated user
     */
    fun saveTokens(tokenResponse: RefreshToken2) {
        // The two tokens are written separately, so the pair is not updated atomically.
        PrefReader.put("PREF_AUTH_ACCESS_TOKEN", tokenResponse.accessToken)
        PrefReader.put("PREF_AUTH_REFRESH_TOKEN", tokenResponse.refreshToken)
    }
}
