/*
 * Request body that names a station by its id, which may be null.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.subscription

import com.fasterxml.jackson.annotation.JsonProperty

data class CreateVia(
  @JsonProperty("stationId") val stationId: Long?
)
