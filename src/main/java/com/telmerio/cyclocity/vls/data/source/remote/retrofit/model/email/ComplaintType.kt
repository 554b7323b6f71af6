/*
 * Lists the four complaint categories defined in the email model package.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.email

@Suppress("EnumEntryName")
enum class ComplaintType {
    TRIP,
    SUBSCRIPTION,
    PAYMENT,
    PARKING
}
