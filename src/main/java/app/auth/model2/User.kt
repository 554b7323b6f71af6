/*
 * Holds a user's email and its verified flag, with an optional failed-attempt count and contract
 * code.
 */
package app.auth.model2

data class User(
        val email: String,
        val isEmailVerified: Boolean,
        val failedAttempts: Int?,
        val contractCode: String?
)
