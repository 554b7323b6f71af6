package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.defects

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Immutable data class depicting a Defect.
 * @param code defect code
 * @param label defect label
 * @param rating defect rating
 * @param translation defect translation
 */
data class Defect(
  @JsonProperty("cdrCode") val code: String,
  @JsonProperty("label") val label: String,
  @JsonProperty("rating") val rating: Int,
  @JsonProperty("translation") val translation: Translation?)
