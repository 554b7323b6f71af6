/*
 * Describes one process sent to or received from the remote API through Jackson. It pairs a type
 * constant with a free-form parameter map whose values are untyped. ProcessResult reuses the
 * nested Type enum.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.processes

import com.fasterxml.jackson.annotation.JsonProperty

data class Process(
    @JsonProperty("type")
    val type: Type,
    @JsonProperty("parameters")
    val parameters: Map<String, Any>
) {
    /**
     * By default Jackson reads and writes these constants by their exact names, so renaming one
     * changes the JSON value it matches. An unrecognised name fails deserialization unless the
     * mapper is configured otherwise.
     */
    enum class Type {
        ACCOUNT_UNSUBSCRIBE,
        REGISTER_PAYMENT_METHOD,
        SHORT_TERM_SUBSCRIPTION_V2,
        LONG_TERM_SUBSCRIPTION_V2,
        ADP_SUBSCRIPTION,
        MANUAL_RESUBSCRIPTION_V2,
        CHANGE_BADGE,
        STATION_SUBSCRIPTION,
        CREATE_BIKE_DEFECT,
        INVOICE_TRANSACTION,
        BATTERY_SUBSCRIPTION,
        CREATE_CAB,
        PARKING_SUBSCRIPTION,
        VLD_SUBSCRIPTION,
        PARKING_RESUBSCRIPTION,
        CREATE_SALESFORCE_CASE,
        SELFCARE_RETURNED_BIKE,
        REDEFINE_ACCOUNT_EMAIL,
        SELFCARE_TRIP_AMOUNT,
        SELFCARE_RESCIND_SUBSCRIPTION,
        CREATE_SPONSORSHIP_PROMOCODE
    }
}
