/*
 * Serializable value record of one sale line on an account and contract, with optional links to a
 * subscription, transaction, parent sale and extra info; amount and paybackAmount are Doubles.
 */
package com.telmerio.cyclocity.vls.domain.model.invoices

import com.telmerio.cyclocity.vls.core.domain.model.offers.AccountType
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import java.io.Serializable
import java.util.Date
import java.util.UUID

data class Sale(
    val id: UUID,
    val contract: String,
    val accountId: UUID,
    val subscriptionId: UUID?,
    val externalRef: String?,
    val nature: Nature?,
    val saleDate: Date,
    val amount: Double,
    val direction: Direction?,
    val status: Status,
    val transactionId: UUID?,
    val subscriptionType: Subscription.Type?,
    val saleAdditionalInfo: SaleAdditionalInfo?,
    val pankey: String?,
    val parentId: UUID?,
    val paybackAmount:Double,
    val accountType: AccountType?
    ) : Serializable {

    /**
     * This nested type shadows the package-level Nature, so the unqualified Nature in the
     * constructor makes the nature field a Sale.Nature.
     */
    enum class Nature {
        CAUTION,
        REFUND,
        NEW_BADGE,
        SUBSCRIPTION,
        RENEWAL,
        CONSUMPTION,
        SUBSCRIPTION_REDUCTION,
        RENEWAL_REDUCTION,
        CONSUMPTION_REDUCTION,
        SERVICE,
        CREDIT_RECOVERY,
        DEBIT_RECOVERY,
        REGULARIZATION,
        BIKE,
        OPTION,
        INSURANCE,
        EQUIPMENT
    }

}
