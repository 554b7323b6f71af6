/*
 * Serializable value holding a checkout id and its redirect URL.
 */
package com.telmerio.cyclocity.vls.domain.model.pay

import java.io.Serializable

data class CheckoutInfos(
    val id: String,
    val redirectUrl: String) : Serializable {
}
