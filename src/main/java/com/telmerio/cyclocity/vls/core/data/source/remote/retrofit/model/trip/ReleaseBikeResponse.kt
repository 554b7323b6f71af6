/*
 * Reply to a bike release, carrying only the transaction state, which, unlike the request fields,
 * is non-null.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.trip

import com.fasterxml.jackson.annotation.JsonProperty
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.TransactionState

data class ReleaseBikeResponse(
    @JsonProperty("transactionState")
    val transactionState : TransactionState
)
