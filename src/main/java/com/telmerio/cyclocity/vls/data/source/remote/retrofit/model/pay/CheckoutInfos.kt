/*
 * Holds a checkout's id and redirect URL, each read from the same-named JSON key.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.pay

import com.fasterxml.jackson.annotation.JsonProperty

data class CheckoutInfos(
    @JsonProperty("id")
    val id: String,
    @JsonProperty("redirectUrl")
    val redirectUrl: String
)
