/*
 * Describes one sale as received from the remote service, binding each constructor parameter to a
 * JSON key with Jackson's @JsonProperty. It nests SaleAdditionalInfo for extra details and uses
 * Nature, Direction, Status and the shared account, platform and subscription types for its coded
 * fields.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices

import com.fasterxml.jackson.annotation.JsonProperty
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.Platform
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account.AccountType
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.subscription.Subscription
import java.util.Date
import java.util.UUID

/**
 * Only id, contractCode, accountId, saleDate, amount and paybackAmount are declared non-null, and
 * every other property is nullable. Two properties differ from their keys: saleDate reads "date"
 * and saleAdditionalInfo reads "saleAdditionnalInfo". Renaming either property leaves the JSON key
 * unchanged, because the annotation fixes it.
 */
data class Sale(

    @JsonProperty("id")
    val id: UUID,

    @JsonProperty("contractCode")
    val contractCode: String,
    @JsonProperty("accountId")
    val accountId: UUID,
    @JsonProperty("subscriptionId")
    val subscriptionId: UUID?,
    @JsonProperty("externalRef")
    val externalRef: String?,
    @JsonProperty("nature")
    val nature: Nature?,
    @JsonProperty("date")
    val saleDate: Date,
    @JsonProperty("createdAt")
    val createdAt: Date?,
    @JsonProperty("updatedAt")
    val updatedAt: Date?,
    @JsonProperty("amount")
    val amount: Int,
    @JsonProperty("direction")
    val direction: Direction?,
    @JsonProperty("status")
    val status: Status?,
    @JsonProperty("transactionId")
    val transactionId: UUID?,
    @JsonProperty("subscriptionType")
    val subscriptionType: Subscription.Type?,
    @JsonProperty("saleAdditionnalInfo")
    val saleAdditionalInfo: SaleAdditionalInfo?,
    @JsonProperty("pankey")
    val pankey: String?,
    @JsonProperty("parentId")
    val parentId: UUID?,
    @JsonProperty("accountType")
    val accountType: AccountType?,
    @JsonProperty("platform")
    val platform: Platform?,
    @JsonProperty("stationExternalRef")
    val stationExternalRef: String?,
    @JsonProperty("paybackAmount")
    val paybackAmount: Double,
    @JsonProperty("stationLabel")
    val stationLabel: String?
) {
    /**
     * Lists the seventeen kinds a sale can have. The reduction constants pair with subscription,
     * renewal and consumption.
     */
    enum class Nature {
        CAUTION, REFUND, NEW_BADGE, SUBSCRIPTION, RENEWAL,
        CONSUMPTION, SUBSCRIPTION_REDUCTION, RENEWAL_REDUCTION,
        CONSUMPTION_REDUCTION, SERVICE, CREDIT_RECOVERY,
        DEBIT_RECOVERY, REGULARIZATION, BIKE, OPTION, INSURANCE,
        EQUIPMENT;
    }
}
