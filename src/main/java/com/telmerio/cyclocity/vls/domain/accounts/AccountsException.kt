/*
 * Sealed set of account failure types that carry no data, so callers can tell cases apart only by
 * subclass, for example in an exhaustive when.
 */
package com.telmerio.cyclocity.vls.domain.accounts

sealed class AccountsException : Throwable() {
    class Unauthenticated : AccountsException()
    class Locked : AccountsException()
    class InvalidPayment : AccountsException()
    class NoSubscription : AccountsException()
    class NotCompleted : AccountsException()
    class InvalidPersonalIdentifier : AccountsException()
    class NotUnsubscribed : AccountsException()
}
