/*
 * Pairs an alias name with its context, both defaulting to empty.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.contract

data class Alias(
    val name: String = "",
    val context: String = ""
)
