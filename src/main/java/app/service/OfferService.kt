/*
 * Declares lookups for offers, offer groups, badges, supplements, options, items, CGAU terms and
 * bike models, each as an RxJava 3 Observable. Most are keyed by a Long offer id, and the
 * account-scoped ones take a UUID. PackageInfo is built from either OfferSupplements or
 * PackageOptions. Each of these comes in an offer-level and a badge-level variant, giving four
 * getters. Badge, item, CGAU and proof documents share the Document type.
 */
package app.service

import app.bike.BikeModel
import com.telmerio.cyclocity.vls.core.domain.model.Platform
import com.telmerio.cyclocity.vls.core.domain.model.offers.Badge
import com.telmerio.cyclocity.vls.core.domain.model.offers.Grouping
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.offers.Option
import com.telmerio.cyclocity.vls.core.domain.model.offers.RenewalType
import com.telmerio.cyclocity.vls.core.domain.model.offers.cgau.CGAU
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.Supplement
import domain.account.Document
import java.util.UUID
import model.offer.Item
import model.offer.OfferSupplements
import model.offer.PackageInfo
import model.offer.PackageOptions

interface OfferService {
    fun getAccountOfferIds(accountId: UUID, refresh: Boolean = true): io.reactivex.rxjava3.core.Observable<List<Long>>

    /**
     * Takes no filter, and refresh has no default, so callers must pass it.
     */
    fun getOffers(refresh: Boolean): io.reactivex.rxjava3.core.Observable<List<Offer>>

    fun getOffer(offerId: Long, refresh: Boolean = true): io.reactivex.rxjava3.core.Observable<Offer>

    fun getOffersByGroup(group: Long, refresh: Boolean = true): io.reactivex.rxjava3.core.Observable<List<Offer>>

    /**
     * refresh has no default here or on getItemDocument, unlike getCGAUDocument and getProofModel.
     */
    fun getBadgeDocument(badgeId: Long, refresh: Boolean): io.reactivex.rxjava3.core.Observable<Document>

    /**
     * Returns the same Option type as getDeliveryOptions, so the two lists are told apart only by
     * which method produced them.
     */
    fun getParkOptions(offerId: Long, refresh: Boolean = true): io.reactivex.rxjava3.core.Observable<List<Option>>

    fun getOfferPackageWithSupplements(offerId: Long, offerSupplements: OfferSupplements, refresh: Boolean = true): io.reactivex.rxjava3.core.Observable<PackageInfo>

    fun getDeliveryOptions(offerId: Long, refresh: Boolean = true): io.reactivex.rxjava3.core.Observable<List<Option>>

    fun getGroups(platform: Platform, refresh: Boolean = true): io.reactivex.rxjava3.core.Observable<List<Grouping>>

    /**
     * Needs only the type, while getCGAUDocument also needs a version String.
     */
    fun getValidCGAU(type: CGAU.Type, refresh: Boolean = true): io.reactivex.rxjava3.core.Observable<CGAU>

    fun getSupplements(offerId: Long, refresh: Boolean = true): io.reactivex.rxjava3.core.Observable<List<Supplement>>

    fun getBadge(badgeId: Long, refresh: Boolean = true): io.reactivex.rxjava3.core.Observable<Badge>

    fun getItemDocument(itemId: UUID, refresh: Boolean): io.reactivex.rxjava3.core.Observable<Document>

    fun getCGAUDocument(type: CGAU.Type, version: String, refresh: Boolean = true): io.reactivex.rxjava3.core.Observable<Document>

    fun getProofModel(proofId: Long, refresh: Boolean = true): io.reactivex.rxjava3.core.Observable<Document>

    /**
     * Items are scoped to one supplement of one offer; supplementId is a UUID while offerId is a
     * Long.
     */
    fun getItems(offerId: Long, supplementId: UUID, refresh: Boolean = true): io.reactivex.rxjava3.core.Observable<List<Item>>

    fun getOfferPackageWithOptions(offerId: Long, packageOptions: PackageOptions, refresh: Boolean = true): io.reactivex.rxjava3.core.Observable<PackageInfo>

    /**
     * Takes the same arguments as getSubscriptionOffers. This one yields ids and that one yields
     * full Offer objects, just as getAccountOfferIds pairs with getOffer.
     */
    fun getSubscriptionOfferIds(accountId: UUID, subscriptionId: UUID, renewalType: RenewalType, refresh: Boolean = true): io.reactivex.rxjava3.core.Observable<List<Long>>

    fun getSubscriptionOffers(accountId: UUID, subscriptionId: UUID, renewalType: RenewalType, refresh: Boolean = true): io.reactivex.rxjava3.core.Observable<List<Offer>>

    fun getBadgePackageWithSupplements(offerId: Long, badgeId: Long, offerSupplements: OfferSupplements, refresh: Boolean = true): io.reactivex.rxjava3.core.Observable<PackageInfo>

    fun getBadgePackageWithOptions(offerId: Long, badgeId: Long, packageOptions: PackageOptions, refresh: Boolean = true): io.reactivex.rxjava3.core.Observable<PackageInfo>

    /**
     * isValid defaults to true, alongside refresh.
     */
    fun getBikeModels(isValid: Boolean = true, refresh: Boolean = true): io.reactivex.rxjava3.core.Observable<List<BikeModel>>
}
