/*
 * Fixed set of four redirection targets, in declaration order.
 */
package com.telmerio.cyclocity.vls.domain.model.account

enum class AlertPageRedirection {
    PAYMENTS,
    CREDIT_CARD,
    SUBSCRIPTIONS,
    RESUBSCRIPTIONS
}
