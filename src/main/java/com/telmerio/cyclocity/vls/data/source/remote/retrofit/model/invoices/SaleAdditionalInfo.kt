/*
 * Holds extra details attached to a sale: a required id, an optional type and an untyped map of
 * further values.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices

import com.fasterxml.jackson.annotation.JsonProperty

data class SaleAdditionalInfo(
    @JsonProperty("id")
    val id: String,
    @JsonProperty("type")
    val type: TypeInformation?,
    @JsonProperty("additionalInfos")
    val additionalInfos: Map<String, Any>?
)
