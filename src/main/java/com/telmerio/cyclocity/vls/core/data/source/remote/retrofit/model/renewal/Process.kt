/*
 * Describes a process by its type and a map of named parameters whose values stay untyped, so
 * readers must cast each entry.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.renewal

import com.fasterxml.jackson.annotation.JsonProperty

data class Process(
        @JsonProperty("type")
        val type: Type,
        @JsonProperty("parameters")
        val parameters: Map<String, Any>
) {
    /**
     * ProcessResult reuses this enum for its own type field.
     */
    enum class Type {
        REGISTER_CB,
        SHORT_TERM_SUBSCRIPTION_V2,
        LONG_TERM_SUBSCRIPTION_V2,
        ADP_SUBSCRIPTION,
        MANUAL_RESUBSCRIPTION_V2,
        CHANGE_BADGE,
        STATION_SUBSCRIPTION,
        CREATE_DEFECT,
        INVOICE_TRANSACTION,
        BATTERY_SUBSCRIPTION,
        CREATE_CAB
    }
}
