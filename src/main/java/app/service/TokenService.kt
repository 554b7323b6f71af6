package app.service

import app.auth.model.RefreshToken

/**
 * Both methods return io.reactivex.rxjava3.core.Maybe, not the io.reactivex.rxjava3.core.Observable used by the other services here.
 */
interface TokenService {
    fun getAccessToken(refreshToken: String, refresh: Boolean = true): io.reactivex.rxjava3.core.Maybe<RefreshToken>

    fun getRefreshToken(refresh: Boolean = true): io.reactivex.rxjava3.core.Maybe<RefreshToken>
}
