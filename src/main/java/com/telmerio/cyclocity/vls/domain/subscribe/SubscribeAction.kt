/*
 * Two-constant enum, SUBSCRIBE and CHANGE_BADGE, with no fields or behavior of its own.
 */
package com.telmerio.cyclocity.vls.domain.subscribe

enum class SubscribeAction {
    SUBSCRIBE,
    CHANGE_BADGE;
}
