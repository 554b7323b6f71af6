package app.service

import app.auth.model.RefreshToken

/**
 * Both methods return fo.i_2, not the fo.m_2 used by the other services here.
 */
interface TokenService {
    fun getAccessToken(refreshToken: String, refresh: Boolean = true): fo.i_2<RefreshToken>

    fun getRefreshToken(refresh: Boolean = true): fo.i_2<RefreshToken>
}
