/*
 * Holds an access token, its token type and an expiration date, which may be null.
 */
package auth

import java.util.Date

data class CargorooAuthResponse(
    val accessToken: String,
    val expirationDate: Date?,
    val tokenType: String
)
