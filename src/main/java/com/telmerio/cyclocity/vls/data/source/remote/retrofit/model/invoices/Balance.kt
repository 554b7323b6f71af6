/*
 * Balance figures mapped by Jackson from three JSON integer keys: due, dueToControl and credit.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices

import com.fasterxml.jackson.annotation.JsonProperty

data class Balance(
        @JsonProperty("due") val due: Int,
        @JsonProperty("dueToControl") val dueToControl: Int,
        @JsonProperty("credit") val credit: Int
)
