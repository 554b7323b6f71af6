/*
 * Holds an address name and complement, both optional and null by default.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account

import com.fasterxml.jackson.annotation.JsonProperty

data class Address (
    @JsonProperty("name") val name: String? = null,
    @JsonProperty("complement") val complement : String? = null
)
