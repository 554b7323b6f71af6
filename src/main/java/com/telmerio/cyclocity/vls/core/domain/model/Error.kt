/*
 * Wraps a backend error code and optional messages as a throwable, and sets boolean flags by
 * comparing the code against fixed code strings while the object is built. Equality and hashing
 * cover the code and both messages, so two errors with the same three strings are equal.
 */
package com.telmerio.cyclocity.vls.core.domain.model

class Error(
    val code: String?,
    override val message: String?,
    private val defaultMessage: String?
) : Throwable(message) {

    /**
     * Builds an error from a code alone and leaves both messages null; the flags still work
     * because they read only the code.
     */
    constructor(code: String?) : this(code, null, null)

    /**
     * Each flag is evaluated once at construction by string equality, so a null code leaves every
     * flag false.
     */
    val isUserNotFound: Boolean = "identities.exception.notfound.user" == code
    val isBadLogon: Boolean = "identities.exception.bad.logon" == code
    private val isContractAccountStationNotFull: Boolean = "accounts.exception.notfull.contract.account.station" == code
    /**
     * The subscription-badge code is in both this list and the badge list, so one error can set
     * both private flags.
     */
    private val isContractAccountNotFound: Boolean = code in arrayOf(
        "accounts.exception.notfound.contract.subscription.badge",
        "accounts.exception.notfound.contract.account",
        "accounts.exception.notfound.contract.account.subscription"
    )
    private val isBadgeNotFound: Boolean = code in arrayOf(
        "badgenumbers.exception.notfound",
        "accounts.exception.notfound.contract.subscription.badge"
    )
    val isPaymentModeInvalidated: Boolean = "payment.mode.invalidated.exception" == code
    val isPaymentException: Boolean = "payment.exception" == code
    val isLockedAccount: Boolean = "rewards.exception.locked.account" == code
    val isNoValidSubscription: Boolean = "rewards.exception.no.valid.subscription" == code
    val isInsufficientRewards: Boolean = "rewards.exception.insufficient.rewards" == code
    val isParkingNoValidSubscription: Boolean = "parkings.exception.no.valid.subscription" == code
    val isLtSubscriptionNotFound: Boolean = "lt.subscription.not.found" == code
    val isLtSubscriptionFound: Boolean = "lt.subscription.found" == code
    val isTooManyLoginAttempts: Boolean = "identities.exception.login.too_many_attempts" == code

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Error) return false

        if (code != other.code) return false
        if (message != other.message) return false
        if (defaultMessage != other.defaultMessage) return false

        return true
    }

    /**
     * Null strings hash as 0, which matches equals treating two nulls as equal.
     */
    override fun hashCode(): Int {
        var result = code?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (defaultMessage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Error(code=$code, message=$message, defaultMessage=$defaultMessage)"
    }

    /**
     * An empty companion lets other code declare extension members on Error.Companion.
     */
    companion object
}
