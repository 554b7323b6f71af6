/*
 * Holds the email and password for a new user, with an optional account type and context.
 */
package app.auth.model2

import com.telmerio.cyclocity.vls.core.domain.model.offers.AccountType

data class CreateUser(
        val email: String,
        val password: String,
        val type: AccountType?,
        val context: String?
)
