/*
 * Holds the close-account use case for the unsubscribe presenter.
 */
package app.selfcare

import app.accounts.CloseAccount

interface UnsubscribeUseCases {
    val unsubscribeAccount: CloseAccount
}
