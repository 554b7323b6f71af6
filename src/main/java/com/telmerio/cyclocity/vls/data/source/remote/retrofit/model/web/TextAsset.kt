/*
 * Holds one string read from the JSON property named data.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.web

import com.fasterxml.jackson.annotation.JsonProperty

data class TextAsset(
    @param:JsonProperty("data") val data : String
)
