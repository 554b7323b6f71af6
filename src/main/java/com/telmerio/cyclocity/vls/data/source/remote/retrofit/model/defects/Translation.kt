package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.defects

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Immutable data class depicting a Translation in a given Language.
 * @param language translation language
 * @param name translation  name
 */
data class Translation(
  @JsonProperty("language") val language: String,
  @JsonProperty("name") val name: String)
