/*
 * Extra data attached to a Sale: a TypeInformation tag and an untyped payload that can be
 * reassigned.
 */
package com.telmerio.cyclocity.vls.domain.model.invoices

import java.io.Serializable

data class SaleAdditionalInfo (
    val id:String,
    val type: TypeInformation?,
    var additionalInfos: Any?
) : Serializable
