/*
 * Pairs a required code string with an optional state. Jackson reads both through the constructor
 * from keys of the same names.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.identities

import com.fasterxml.jackson.annotation.JsonProperty

data class Code(
    @param:JsonProperty("code") val code: String,
    @param:JsonProperty("state") val state: String?
)
