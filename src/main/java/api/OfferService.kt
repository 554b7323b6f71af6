/*
 * Declares the calls around a contract's offers. They list and read offers and offer groups,
 * options, supplements, items and badges; fetch terms documents, proof content and logos; and
 * create packages. Versioned reads request the offer v2, cgau v2, renewalOffer v2 or account v4
 * media type through static Accept headers. Every file-like resource, such as the cgau file, proof
 * content or a logo, is read as a Document. The four create calls differ only in whether a badge
 * id and a supplements segment appear in the path and whether the body is PackageOptions or
 * OfferSupplements. Each returns a PackageInfo.
 */
package api

import retrofit.annotations.ApiDefinitions
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.Platform
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account.Document
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.Badge
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.BikeModel
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.Grouping
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.Item
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.Offer
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.OfferSupplements
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.Option
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.PackageInfo
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.PackageOptions
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.RenewalOffers
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.cgau.CGAU
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.supplement.Supplement
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query
import java.util.UUID

interface OfferService {

    /**
     * Returns only the offer ids as Longs, which are the same type getOffer takes. This call asks
     * for the account media type, not the offer one.
     */
    @Headers("Accept: application/vnd.account.v4+json")
    @GET("/contracts/{contract}/accounts/{accountId}/offers")
    fun getAccountOfferIds(
        @Path("contract") contract: String,
        @Path("accountId") accountId: UUID
    ): Observable<List<Long>>

    /**
     * Offer ids are Longs here, while supplement and item ids elsewhere in this interface are
     * UUIDs.
     */
    @Headers("Accept: application/vnd.offer.v2+json")
    @GET("/contracts/{contract}/offers/{offerId}")
    fun getOffer(
        @Path(value = "contract") contract: String,
        @Path(value = "offerId") offerId: Long
    ): Observable<Offer>

    /**
     * Returns every offer of the contract with no filter; getGroupOffers narrows this to one
     * group.
     */
    @Headers("Accept: application/vnd.offer.v2+json")
    @GET("/contracts/{contract}/offers")
    fun getOffers(
        @Path(value = "contract") contract: String
    ): Observable<List<Offer>>

    /**
     * type is a CGAU.Type placed in the path. Retrofit turns it into text through the installed
     * string converter, which by default calls toString, so renaming the enum constants changes
     * the URL unless toString is overridden. version is passed through unchanged.
     */
    @Headers("Accept: application/vnd.cgau.v2+json")
    @ApiDefinitions.Marker
    @GET("/contracts/{contract}/cgau/{type}/versions/{version}/file")
    fun getCgauDocument(
        @Path("contract") contract: String,
        @Path("type") type: CGAU.Type,
        @Path("version") version: String
    ): Observable<Document>

    /**
     * proofId is a Long, and the content comes back as a Document like the other file reads.
     */
    @GET("/contracts/{contract}/proofs/{proofId}/content")
    fun getProofContent(
        @Path(
            value = "contract"
        ) contract: String,
        @Path(value = "proofId") proofId: Long
    ): Observable<Document>

    /**
     * Creates packages for an offer through a specific badge. createOfferPackages is the same call
     * without the badge segment.
     */
    @POST("/contracts/{contract}/offers/{offerId}/badges/{badgeId}/packages")
    fun createBadgePackages(
        @Path("contract") contract: String,
        @Path("offerId") offerId: Long,
        @Path("badgeId") badgeId: Long,
        @Body packageOptions: PackageOptions
    ): Observable<PackageInfo>

    @GET("/contracts/{contract}/badges/{badgeId}")
    fun getBadge(
        @Path("contract") contract: String,
        @Path("badgeId") badgeId: Long
    ): Observable<Badge>

    @POST("/contracts/{contract}/offers/{offerId}/packages")
    fun createOfferPackages(
        @Path("contract") contract: String,
        @Path("offerId") offerId: Long,
        @Body packageOptions: PackageOptions
    ): Observable<PackageInfo>

    /**
     * The supplement variants post OfferSupplements instead of PackageOptions. The badge variant
     * below adds badgeId the same way createBadgePackages does.
     */
    @POST("/contracts/{contract}/offers/{offerId}/supplements/packages")
    fun createSupplementPackages(
        @Path("contract") contract: String,
        @Path("offerId") offerId: Long,
        @Body offerSupplements: OfferSupplements
    ): Observable<PackageInfo>

    @POST("/contracts/{contract}/offers/{offerId}/supplements/badges/{badgeId}/packages")
    fun createSupplementBadgePackages(
        @Path("contract") contract: String,
        @Path("offerId") offerId: Long,
        @Path("badgeId") badgeId: Long,
        @Body offerSupplements: OfferSupplements
    ): Observable<PackageInfo>

    /**
     * isValid is a non-null Boolean, so the filter is always sent as true or false and can never
     * be left off.
     */
    @GET("/contracts/{contract}/bikemodels")
    fun getBikeModels(
        @Path("contract") contract: String,
        @Query("isValid") isValid: Boolean
    ): Observable<List<BikeModel>>

    @GET("/contracts/{contract}/badges/{badgeId}/logo")
    fun getBadgeLogo(
        @Path("contract") contract: String,
        @Path("badgeId") badgeId: Long
    ): Observable<Document>

    /**
     * The item list is addressed by a Long offer id and a UUID supplement id, and it is filtered
     * by the required isValid flag.
     */
    @GET("/contracts/{contract}/offers/{offerId}/supplements/{supplementId}/items")
    fun getSupplementItems(
        @Path("contract") contract: String,
        @Path("offerId") offerId: Long,
        @Path("supplementId") supplementId: UUID,
        @Query("isValid") isValid: Boolean
    ): Observable<List<Item>>

    /**
     * Reads the CGAU record for a type from the valid endpoint, whereas getCgauDocument fetches a
     * file for an explicit version.
     */
    @Headers("Accept: application/vnd.cgau.v2+json")
    @GET("/contracts/{contract}/cgau/{type}/valid")
    fun getCgau(
        @Path("contract") contract: String,
        @Path("type") type: CGAU.Type
    ): Observable<CGAU>

    @GET("/contracts/{contract}/offers/{offerId}/supplements")
    fun getSupplements(
        @Path("contract") contract: String,
        @Path("offerId") offerId: Long,
        @Query("isValid") isValid: Boolean
    ): Observable<List<Supplement>>

    /**
     * platform is a Platform value sent as a query parameter and converted to text the same way as
     * the CGAU type.
     */
    @GET("/contracts/{contract}/offerGroups")
    fun getOfferGroups(
        @Path("contract") contract: String,
        @Query("platform") platform: Platform
    ): Observable<List<Grouping>>

    @GET("/contracts/{contract}/items/{itemId}/logo")
    fun getItemLogo(
        @Path("contract") contract: String,
        @Path("itemId") itemId: UUID
    ): Observable<Document>

    @Headers("Accept: application/vnd.offer.v2+json")
    @GET("/contracts/{contract}/offerGroups/{group}/offers")
    fun getGroupOffers(
        @Path("contract") contract: String,
        @Path("group") group: Long
    ): Observable<List<Offer>>

    /**
     * Needs the account UUID, the subscription UUID and the platform. The answer comes back as one
     * RenewalOffers object rather than a list.
     */
    @Headers("Accept: application/vnd.renewalOffer.v2+json")
    @GET("/contracts/{contract}/accounts/{accountId}/subscriptions/{subscriptionId}/renewaloffers")
    fun getRenewalOffers(
        @Path("contract") contract: String,
        @Path("accountId") accountId: UUID,
        @Path("subscriptionId") subscriptionId: UUID,
        @Query("platform") platform: Platform
    ): Observable<RenewalOffers>

    /**
     * type is nullable: when it is null, Retrofit leaves optionType out of the query. offerId and
     * isValid are always sent.
     */
    @GET("/contracts/{contract}/options")
    fun getOptions(
        @Path("contract") contract: String,
        @Query("offerId") offerId: Long,
        @Query("optionType") type: Option.Type?,
        @Query("isValid") isValid: Boolean
    ): Observable<List<Option>>
}
