package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices

import com.fasterxml.jackson.annotation.JsonProperty
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account.PaymentProvider
import java.util.Date
import java.util.UUID

/**
 * Transaction entity
 *
 * @property id Unique identifier of the transaction
 * @property contractCode Code of the contract to which this transaction is linked
 * @property accountId Id of the account to which this transaction is linked
 * @property status Status of the transaction
 * @property nature Nature of this transaction
 * @property createdAt Date when the transaction has been created
 * @property updatedAt Date when the transaction has last been updated
 * @property parentId ID of the parent transaction if any
 * @property regulationId Id of the regulation linked to this transaction
 * @property offerId Id of the offer linked to the transaction if any
 * @property sales Sales linked to the transaction if any
 * @property paymentProvider Payment provider of this transaction
 * @property paymentRef Payment reference of this transaction
 * @property submissionDate Submission date of the transaction
 * @property submissionNumber Submission number of the transaction
 * @property paybackAmount Payback amount
 * @property paybackReason Payback reason
 */
data class Transaction(
    @JsonProperty("id")
    val id: UUID,
    @JsonProperty("contractCode")
    val contractCode: String,
    @JsonProperty("accountId")
    val accountId: UUID,
    @JsonProperty("status")
    val status: Status?,
    @JsonProperty("nature")
    val nature: Nature?,
    @JsonProperty("amount")
    val amount: Int,
    @JsonProperty("pankey")
    val pankey: String?,
    @JsonProperty("createdAt")
    val createdAt: Date?,
    @JsonProperty("updatedAt")
    val updatedAt: Date?,
    @JsonProperty("parentId")
    val parentId: UUID?,
    @JsonProperty("regulationId")
    val regulationId: UUID?,
    @JsonProperty("offerId")
    val offerId: Long?,
    @JsonProperty("sales")
    val sales: List<Sale>?,
    @JsonProperty("paymentRef")
    val paymentRef: String?,
    @JsonProperty("paymentProvider")
    val paymentProvider: PaymentProvider?,
    @JsonProperty("submissionDate")
    val submissionDate: Date?,
    @JsonProperty("submissionNumber")
    val submissionNumber: Short?,
    @JsonProperty("paybackAmount")
    val paybackAmount: Int,
    @JsonProperty("paybackReason")
    val paybackReason: String?
) {

    /**
     * Constant names must match the JSON text exactly, since Jackson maps enum values by name by
     * default; renaming a constant breaks decoding of that value. The property is nullable, so an
     * absent or null "nature" gives null. Whether an unknown value fails or becomes null depends
     * on the mapper configuration, which is not set here.
     */
    enum class Nature {
        REGULARIZATION,
        REFUND,
        SUBSCRIPTION,
        CONSUMPTION,
        /**
         * CAUTION stays distinct from REFUND and REGULARIZATION. Code that branches on nature must
         * handle each constant, including MIXTE.
         */
        CAUTION,
        RENEWAL,
        /**
         * MIXTE is kept as spelled because the JSON value uses that spelling; changing it to
         * another spelling would stop the value from matching.
         */
        MIXTE
    }
}
