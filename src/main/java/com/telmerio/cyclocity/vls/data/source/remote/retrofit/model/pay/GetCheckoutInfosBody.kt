/*
 * Carries the accepted payment methods and a return URL as a JSON body.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.pay

import com.fasterxml.jackson.annotation.JsonProperty

data class GetCheckoutInfosBody(
    @JsonProperty("paymentMethods")
    val paymentMethods: List<String> = listOf("CB"),
    @JsonProperty("returnUrl")
    val returnUrl: String
)
