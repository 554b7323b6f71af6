/*
 * Holds optional email, password and context fields for changing a user.
 */
package app.auth.model2

data class UpdateUser(
        val email: String?,
        val password: String?,
        val context: String?
)
