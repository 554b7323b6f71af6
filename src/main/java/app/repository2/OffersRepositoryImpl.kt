/*
 * Serves offers, badges, terms documents, packages, supplements and items from the remote offer
 * service, each wrapped in the shared cache helper. Every method reads the contract name, builds a
 * string key and subscribes the request on the network scheduler. Most methods map the response
 * with the domain mapper, and each passes the stream, key and refresh flag to cached. The key
 * decides which calls share a stored result. Two methods chain steps: the group lookup filters by
 * today's date, and subscription offers fetch each selected offer.
 */
package app.repository2

import app.behavior.AppBehavior
import app.bike.BikeModel as BikeModel2
import app.mapper4.DomainMapper
import app.mvp.SchedulerProvider
import app.service.OfferService as OffersRepository
import api.OfferService
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.Option as RemoteOption
import com.telmerio.cyclocity.vls.core.domain.model.Platform
import com.telmerio.cyclocity.vls.core.domain.model.offers.Badge
import com.telmerio.cyclocity.vls.core.domain.model.offers.Grouping
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.offers.Option
import com.telmerio.cyclocity.vls.core.domain.model.offers.RenewalType
import com.telmerio.cyclocity.vls.core.domain.model.offers.cgau.CGAU
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.Supplement
import domain.account.Document
import io.reactivex.rxjava3.core.Observable
import java.util.Calendar
import java.util.UUID
import javax.inject.Inject
import model.offer.Item as Item2
import model.offer.OfferSupplements as OfferSupplements2
import model.offer.PackageInfo as PackageInfo2
import model.offer.PackageOptions as PackageOptions2
import rxcache.CachedRequests.cached

class OffersRepositoryImpl @Inject constructor(
    private val behavior: AppBehavior,
    private val api: OfferService,
    private val schedulers: SchedulerProvider
) : OffersRepository {

    private val mapper = DomainMapper

    /**
     * Keyed by contract and the validity flag, so valid and non-valid bike model lists are cached
     * apart; for example, contract C with isValid true gives
     * OffersRepository/getBikeModels/C/bikemodels/true.
     */
    override fun getBikeModels(isValid: Boolean, refresh: Boolean): Observable<List<BikeModel2>> {
        val contract = behavior.contractName
        val key = "OffersRepository/getBikeModels/$contract/bikemodels/$isValid"
        // subscribeOn sets where the request is subscribed wherever it sits in the chain, so map
        // runs on the thread that emits whether it comes before or after, as in the methods below.
        return cached(api.getBikeModels(contract, isValid).subscribeOn(schedulers.net)
                          .map(mapper::mapBikeModels), key, refresh)
    }

    /**
     * Returns the raw id list with no mapping; the key holds only the account id, so the contract
     * takes no part in which entry is reused.
     */
    override fun getAccountOfferIds(accountId: UUID, refresh: Boolean): Observable<List<Long>> {
        val contract = behavior.contractName
        val key = "OffersRepository/getAll/$accountId"
        return cached(
            api.getAccountOfferIds(contract, accountId).subscribeOn(schedulers.net), key,
            refresh)
    }

    override fun getOffers(refresh: Boolean): Observable<List<Offer>> {
        val contract = behavior.contractName
        // The key varies by the first language only, not by contract; first() throws
        // NoSuchElementException when no language is set, before any request is built.
        val key = "OffersRepository/getAll/${behavior.languages.first()}"
        return cached(api.getOffers(contract).map(mapper::mapOffers)
                          .subscribeOn(schedulers.net), key, refresh)
    }

    override fun getOffer(offerId: Long, refresh: Boolean): Observable<Offer> {
        val contract = behavior.contractName
        val key = "OffersRepository/get/$offerId"
        return cached(api.getOffer(contract, offerId).map(mapper::mapOffer)
                          .subscribeOn(schedulers.net), key, refresh)
    }

    override fun getOffersByGroup(group: Long, refresh: Boolean): Observable<List<Offer>> {
        val contract = behavior.contractName
        val key = "OffersRepository/getAll/$contract/$group"
        // today is read once when the method is called, so the validity filter compares against
        // that moment even if the stream runs later.
        val today = Calendar.getInstance()
        // flatMapIterable spreads the mapped list into single offers for filtering, and toList
        // gathers the survivors back into one list once the response completes, which is an empty
        // list if none is valid on today.
        return cached(api.getGroupOffers(contract, group).flatMapIterable(mapper::mapOffers)
                          .filter { it.isValidOn(today) }.toList().toObservable()
                          .subscribeOn(schedulers.net), key, refresh)
    }

    override fun getBadge(badgeId: Long, refresh: Boolean): Observable<Badge> {
        val contract = behavior.contractName
        val key = "OffersRepository/getBadge/$contract/$badgeId"
        return cached(api.getBadge(contract, badgeId).map(mapper::mapBadge)
                          .subscribeOn(schedulers.net), key, refresh)
    }

    override fun getBadgeDocument(badgeId: Long, refresh: Boolean): Observable<Document> {
        val contract = behavior.contractName
        val key = "OffersRepository/getBadgeImage/$contract/$badgeId"
        return cached(api.getBadgeLogo(contract, badgeId).map(mapper::mapDocument)
                          .subscribeOn(schedulers.net), key, refresh)
    }

    override fun getParkOptions(offerId: Long, refresh: Boolean): Observable<List<Option>> {
        val contract = behavior.contractName
        // The SERVICE option type is both sent to the API and written into the key, next to a
        // method name that differs from the delivery one, so park and delivery options for one
        // offer never share an entry.
        val type = RemoteOption.Type.SERVICE
        val key = "OffersRepository/getParkOptions/$offerId/$type"
        return cached(api.getOptions(contract, offerId, type, true)
                          .subscribeOn(schedulers.net).map(mapper::mapOptions), key, refresh)
    }

    override fun getDeliveryOptions(offerId: Long, refresh: Boolean): Observable<List<Option>> {
        val contract = behavior.contractName
        val type = RemoteOption.Type.DELIVERY
        val key = "OffersRepository/getDeliveryOptions/$offerId/$type"
        return cached(api.getOptions(contract, offerId, type, true)
                          .subscribeOn(schedulers.net).map(mapper::mapOptions), key, refresh)
    }

    /**
     * The platform is converted for the request, but the key holds only the contract, so calls for
     * different platforms share one entry.
     */
    override fun getGroups(platform: Platform, refresh: Boolean): Observable<List<Grouping>> {
        val contract = behavior.contractName
        val key = "OffersRepository/getGroups/$contract"
        return cached(api.getOfferGroups(contract, mapper.toRemotePlatform(platform))
                          .map(mapper::mapGroupings).subscribeOn(schedulers.net), key, refresh)
    }

    override fun getValidCGAU(type: CGAU.Type, refresh: Boolean): Observable<CGAU> {
        val contract = behavior.contractName
        // Keyed by contract, locale and CGAU type, so a change of locale reads a different entry;
        // the locale is not sent in the request itself.
        val key = "ContractsService/getCGAUs/$contract/${behavior.locale()}/$type"
        return cached(api.getCgau(contract, mapper.toRemoteCgauType(type)).map(mapper::mapCgau)
                          .subscribeOn(schedulers.net), key, refresh)
    }

    override fun getCGAUDocument(type: CGAU.Type, version: String, refresh: Boolean): Observable<Document> {
        val contract = behavior.contractName
        // The key is built from the type, version and locale; the type is also sent with the
        // request.
        val key = "ContractsService/getCGAUFile/$type/$version/${behavior.locale()}"
        return cached(
            api.getCgauDocument(contract, mapper.toRemoteCgauType(type), version).map(mapper::mapDocument)
                .subscribeOn(schedulers.net), key, refresh)
    }

    /**
     * The inner getOffer requests call the API directly, not this class's getOffer, so they
     * neither read nor fill the per-offer entries; flatMap does not promise to keep the order of
     * the ids, and toList hands the whole collected list to filterCurrentOffers.
     */
    override fun getSubscriptionOffers(
        accountId: UUID, subscriptionId: UUID, renewalType: RenewalType, refresh: Boolean
    ): Observable<List<Offer>> {
        val contract = behavior.contractName
        // Account, subscription and renewal type all enter the key, so each renewal type of a
        // subscription is cached apart; an empty selection makes toList emit an empty list to the
        // filter.
        val key = "OffersRepository/getAll/$accountId/$subscriptionId/$renewalType"
        // Each selected renewal offer id is resolved to its full offer before mapping.
        return cached(api.getRenewalOffers(contract, accountId, subscriptionId,
                                 mapper.toRemotePlatform(Platform.MOBILE))
                          .map { mapper.selectRenewalOffers(it, renewalType) }.flatMapIterable { it }
                          .flatMap { api.getOffer(contract, it) }.toList().toObservable()
                          .map(mapper::filterCurrentOffers).subscribeOn(schedulers.net), key, refresh)
    }

    override fun getSubscriptionOfferIds(
        accountId: UUID, subscriptionId: UUID, renewalType: RenewalType, refresh: Boolean
    ): Observable<List<Long>> {
        val contract = behavior.contractName
        // Same request and selection as getSubscriptionOffers without resolving the offers; the
        // getAllIds segment keeps these entries apart from that method's getAll keys.
        val key = "OffersRepository/getAllIds/$accountId/$subscriptionId/$renewalType"
        return cached(api.getRenewalOffers(contract, accountId, subscriptionId,
                                 mapper.toRemotePlatform(Platform.MOBILE))
                          .map { mapper.selectRenewalOffers(it, renewalType) }
                          .subscribeOn(schedulers.net), key, refresh)
    }

    override fun getOfferPackageWithOptions(
        offerId: Long, packageOptions: PackageOptions2, refresh: Boolean
    ): Observable<PackageInfo2> {
        val contract = behavior.contractName
        // The four package keys differ only by badge id and a trailing slash: for contract C,
        // offer 5 and badge 7 they are getPackage/C/5, C/5/, C/5/7 and C/5/7/ for options,
        // supplements, badge options and badge supplements.
        val key = "OffersRepository/getPackage/$contract/$offerId"
        // The package options are sent but are not in the key, so calls with different options for
        // one offer share one entry.
        return cached(
            api.createOfferPackages(contract, offerId, mapper.buildPackageOptions(packageOptions))
                .map(mapper::mapPackageInfo).subscribeOn(schedulers.net), key, refresh)
    }

    override fun getOfferPackageWithSupplements(
        offerId: Long, offerSupplements: OfferSupplements2, refresh: Boolean
    ): Observable<PackageInfo2> {
        val contract = behavior.contractName
        // The trailing slash alone separates this entry from the options package key for the same
        // offer.
        val key = "OffersRepository/getPackage/$contract/$offerId/"
        return cached(api.createSupplementPackages(contract, offerId,
                                     mapper.buildOfferSupplements(offerSupplements))
                          .map(mapper::mapPackageInfo).subscribeOn(schedulers.net), key, refresh)
    }

    override fun getBadgePackageWithOptions(
        offerId: Long, badgeId: Long, packageOptions: PackageOptions2, refresh: Boolean
    ): Observable<PackageInfo2> {
        val contract = behavior.contractName
        val key = "OffersRepository/getPackage/$contract/$offerId/$badgeId"
        return cached(api.createBadgePackages(contract, offerId, badgeId,
                                     mapper.buildPackageOptions(packageOptions)).map(mapper::mapPackageInfo)
                          .subscribeOn(schedulers.net), key, refresh)
    }

    override fun getBadgePackageWithSupplements(
        offerId: Long, badgeId: Long, offerSupplements: OfferSupplements2, refresh: Boolean
    ): Observable<PackageInfo2> {
        val contract = behavior.contractName
        val key = "OffersRepository/getPackage/$contract/$offerId/$badgeId/"
        return cached(api.createSupplementBadgePackages(contract, offerId, badgeId,
                                     mapper.buildOfferSupplements(offerSupplements)).map(mapper::mapPackageInfo)
                          .subscribeOn(schedulers.net), key, refresh)
    }

    /**
     * Keyed by item id only; the logo goes through the same document mapping as badge logos and
     * terms files.
     */
    override fun getItemDocument(itemId: UUID, refresh: Boolean): Observable<Document> {
        val contract = behavior.contractName
        val key = "OffersRepository/getItemLogo/$itemId"
        return cached(api.getItemLogo(contract, itemId).map(mapper::mapDocument)
                          .subscribeOn(schedulers.net), key, refresh)
    }

    override fun getProofModel(proofId: Long, refresh: Boolean): Observable<Document> {
        val contract = behavior.contractName
        val key = "OffersRepository/getProofModel/$contract/$proofId"
        return cached(api.getProofContent(contract, proofId).subscribeOn(schedulers.net)
                          .map(mapper::mapDocument), key, refresh)
    }

    override fun getSupplements(offerId: Long, refresh: Boolean): Observable<List<Supplement>> {
        val contract = behavior.contractName
        val key = "OffersRepository/getSupplements/$offerId"
        // Supplements are keyed by offer only; items below add the supplement id, so each
        // supplement of an offer gets its own entry.
        return cached(api.getSupplements(contract, offerId, true)
                          .subscribeOn(schedulers.net).map(mapper::mapSupplements), key, refresh)
    }

    override fun getItems(offerId: Long, supplementId: UUID, refresh: Boolean): Observable<List<Item2>> {
        val contract = behavior.contractName
        val key = "OffersRepository/getItems/$offerId/$supplementId"
        return cached(api.getSupplementItems(contract, offerId, supplementId, true)
                          .subscribeOn(schedulers.net).map(mapper::mapItems), key, refresh)
    }
}
