/*
 * Serializable postal address in which only the complement line may be null.
 */
package com.telmerio.cyclocity.vls.domain.model.shops

import java.io.Serializable

data class Address(val street: String,
                   val complement: String?,
                   val zipCode: String,
                   val city: String,
                   val country: String) : Serializable
