/*
 * Holds document metadata: an id and MIME type, an optional filename, and an optional
 * DocumentLanguage translation that carries its content.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account

import com.fasterxml.jackson.annotation.JsonProperty

data class Document (
    @JsonProperty("id") val id: String,
    @JsonProperty("filename") val filename: String?,
    @JsonProperty("mimeType") val mimeType: String,
    @JsonProperty("translations") val translations: DocumentLanguage?
)
