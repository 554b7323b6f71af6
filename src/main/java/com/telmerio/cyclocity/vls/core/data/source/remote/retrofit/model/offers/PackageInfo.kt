/*
 * Holds one offer package as read from JSON by Jackson, where each constructor parameter is bound
 * to the key named in its @JsonProperty, so those keys, not the Kotlin names, form the wire
 * contract. Prices, campaign details, the subscription end date, payment methods and the nested
 * lists of deferred items, options, supplements and item sales all travel together in one
 * immutable value.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers

import com.fasterxml.jackson.annotation.JsonProperty
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.PaymentMethod
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.packages.ItemInfo
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.packages.ItemSale
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.packages.OptionInfo
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.packages.SightInfo
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.packages.SupplementInfo
import java.util.Date

/**
 * Only offerId and subtypeKiwiId are non-nullable, and every other field is nullable, so callers
 * must handle absent values. The property sightInfo is bound to the key sight, so renaming either
 * side breaks that mapping.
 */
data class PackageInfo(
    @JsonProperty("offerId")
    val offerId: Long,

    @JsonProperty("subtypeKiwiId")
    val subtypeKiwiId: Long,

    @JsonProperty("initialPrice")
    val initialPrice: Int?,

    @JsonProperty("reductionAmount")
    val reductionAmount: Int?,

    @JsonProperty("finalPrice")
    val finalPrice: Int?,

    @JsonProperty("optionOnlinePrice")
    val optionOnlinePrice: Int?,

    @JsonProperty("optionShopPrice")
    val optionShopPrice: Int?,

    @JsonProperty("campaignId")
    val campaignId: Long?,

    @JsonProperty("campaignType")
    val campaignType: Campaign.Type?,

    @JsonProperty("subscriptionEndDate")
    val subscriptionEndDate: Date?,

    @JsonProperty("isBlocking")
    val isBlocking: Boolean?,

    @JsonProperty("paymentMethods")
    val paymentMethods: List<PaymentMethod>?,

    @JsonProperty("deferreds")
    val deferreds: List<ItemInfo>?,

    @JsonProperty("deferredsShop")
    val deferredsShop: List<ItemInfo>?,

    @JsonProperty("sight")
    val sightInfo: SightInfo?,

    @JsonProperty("options")
    val options: List<OptionInfo>?,

    @JsonProperty("supplements")
    val supplements: List<SupplementInfo>?,

    @JsonProperty("itemSales")
    val itemSales: List<ItemSale>?
)
