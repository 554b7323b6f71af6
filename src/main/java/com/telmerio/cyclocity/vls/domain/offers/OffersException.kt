package com.telmerio.cyclocity.vls.domain.offers

/**
 * Failures of the offers domain, beside [com.telmerio.cyclocity.vls.domain.accounts.AccountsException].
 */
sealed class OffersException : Throwable() {
    /** The account may not subscribe to the chosen offer. */
    class NotEligible : OffersException()
}
