/*
 * Four complaint categories: trip, subscription, payment and park.
 */
package com.telmerio.cyclocity.vls.domain.model.email

enum class ComplaintType() {
    TRIP,
    SUBSCRIPTION,
    PAYMENT,
    PARK
}
