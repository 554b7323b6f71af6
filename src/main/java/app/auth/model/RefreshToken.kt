/*
 * Pairs a required access token with a refresh token that may be null.
 */
package app.auth.model

data class RefreshToken(val refreshToken: String?, val accessToken: String)
