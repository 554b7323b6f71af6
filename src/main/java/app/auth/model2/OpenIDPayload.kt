/*
 * Holds the OpenID ID token, refresh token and email, with an optional action and context.
 */
package app.auth.model2

data class OpenIDPayload(
    val action: String?,
    val context: String?,
    val idToken: String,
    val refreshToken: String,
    val email: String
)
