package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices

/**
 * Constant names are the serialized values, so renaming any constant changes the wire format.
 */
enum class TypeInformation {
    TRIP,           // Information of a trip
    SUBSCRIPTION,   // Information of a subscription
    PERIOD,         // Information of a period
    OTHER           // Other information
}
