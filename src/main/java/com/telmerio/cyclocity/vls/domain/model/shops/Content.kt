/*
 * Pairs an optional comment with the optional locale of its language.
 */
package com.telmerio.cyclocity.vls.domain.model.shops

import java.io.Serializable
import java.util.Locale

data class Content(val comment: String?,
                   val language: Locale?): Serializable
