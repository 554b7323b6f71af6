/*
 * Holds one localized text: a numeric id, an optional locale string and the required content.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account

import com.fasterxml.jackson.annotation.JsonProperty

data class DocumentLanguage (
    @JsonProperty("id") val id : Long,
    @JsonProperty("locale") val locale : String?,
    @JsonProperty("content") val content : String
)
