/*
 * Serializable record of a payment transaction that groups its sales for one account and contract;
 * nature accepts any enum constant.
 */
package com.telmerio.cyclocity.vls.domain.model.invoices

import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import java.io.Serializable
import java.util.Date
import java.util.UUID

data class Transaction(
    val id: UUID,
    val contractCode: String,
    val accountId: UUID,
    val status: Status,
    val nature: Enum<*>?,
    val amount: Double,
    val pankey: String?,
    val createdAt: Date,
    val parentId: UUID?,
    var regulationId: UUID?,
    val offerId: Long?,
    val sales: List<Sale>,
    val paymentRef: String?,
    val paybackAmount: Int,
    val paybackReason: String?
) : Serializable {

    /**
     * Declared outside the constructor, so it is left out of equals, hashCode, toString and copy,
     * and stays null until set.
     */
    var offer: Offer? = null

}
