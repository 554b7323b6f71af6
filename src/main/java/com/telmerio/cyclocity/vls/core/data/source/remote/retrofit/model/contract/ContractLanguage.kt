/*
 * Ties a locale to a contract name; defaultLanguage starts true unless set.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.contract

data class ContractLanguage(
    val id: Double = 0.0,
    val contract: String = "",
    val locale: String = "",
    val defaultLanguage: Boolean = true
)
