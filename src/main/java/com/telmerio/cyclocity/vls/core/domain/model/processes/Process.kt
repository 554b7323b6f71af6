/*
 * Gathers the parameters of a process request in a string-keyed map and then fixes them, together
 * with a Type, into a Process. Callers chain with* calls on a ProcessBuilder, and each call turns
 * a domain value into one or more map entries through putIfPresent. They then call build(type).
 * Supplements are kept apart from the map and are only set by withSupplements. Stored values are
 * raw primitives, enum names, lists, or strings that begin with a "<[Format : …]>" prefix.
 */
package com.telmerio.cyclocity.vls.core.domain.model.processes

import com.telmerio.cyclocity.vls.core.domain.model.DefectDomain
import com.telmerio.cyclocity.vls.core.domain.model.DefectUserType
import com.telmerio.cyclocity.vls.core.domain.model.Platform
import com.telmerio.cyclocity.vls.core.domain.model.account.Address
import com.telmerio.cyclocity.vls.core.domain.model.cab.LocalisationCode
import model.Location
import com.telmerio.cyclocity.vls.core.domain.model.offers.Badge
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCase
import domain.param.SupplementParam as SupplementParam2
import java.util.Date
import java.util.UUID

/**
 * The constructor is private, so in this code ProcessBuilder.build is the only way to create a
 * Process.
 */
class Process private constructor(
    val type: Type,
    val parameters: Map<String, Any>,
    val supplements: List<SupplementParam2>?,
) {


    /**
     * A map can be passed in to seed the builder. Entries added later overwrite an existing key,
     * because each put replaces the earlier value.
     */
    class ProcessBuilder(private val maps: HashMap<String, Any> = hashMapOf()) {

        // Stays null until withSupplements is called
        private var supplements: List<SupplementParam2>? = null

        /**
         * Every with* method writes through here. A null value is dropped, and so is a blank
         * CharSequence: for example, "  " is never stored. Any other non-null value is stored,
         * including empty lists and false.
         */
        private fun putIfPresent(key: String, value: Any?): ProcessBuilder = apply {
            when(value) {
                is CharSequence -> if (value.isNotBlank()) maps += key to value
                else -> if (value != null) maps += key to value
            }
        }

        /**
         * Each coordinate is skipped on its own if it is null, so the map can end up holding just
         * one of the two.
         */
        fun withLocation(location: Location) = apply {
            putIfPresent("latitude", location.latitude)
            putIfPresent("longitude", location.longitude)
        }

        /**
         * An empty list writes nothing. Otherwise the key holds the list of enum constant names.
         */
        fun withActionNames(actionNames: List<SelfCareCreateCase.ActionName>) = apply {
            if (actionNames.isNotEmpty()) {
                putIfPresent("actionName", actionNames.map { it.name }.toList())
            }
        }

        fun withAddress(address: Address) = apply {
            putIfPresent("address", address.street)
            putIfPresent("city", address.city)
            putIfPresent("zipcode", address.zipCode)
        }

        /**
         * The empty check duplicates part of putIfPresent, which also drops a blank name.
         */
        fun withSubscriptionName(subscriptionName: String) =
            if (subscriptionName.isNotEmpty()) {
                putIfPresent("subscriptionName", subscriptionName)
            } else {
                this
            }

        /**
         * Stored as the prefix followed by the epoch milliseconds. For example, Date(1000) becomes
         * "<[Format : java.util.Date]>1000".
         */
        fun withStartDate(startDate: Date) =
            putIfPresent("startDate", "<[Format : java.util.Date]>" + startDate.time)

        fun withSubscriptionValidityStart(validityStart: Date) =
            putIfPresent(
                "subscriptionValidityStart",
                "<[Format : java.util.Date]>" + validityStart.time
            )

        /**
         * Two builders are equal when their maps match after dropping "startDate", so builders
         * that differ only in start date compare equal. Supplements are not compared. A
         * non-builder argument falls back to the default equals.
         */
        override fun equals(other: Any?): Boolean {
            if (other is ProcessBuilder) {
                val toReturn = other.maps.filterKeys { it != "startDate" }
                return toReturn == maps.filterKeys { it != "startDate" }
            }
            return super.equals(other)
        }

        /**
         * Leaves out "startDate" in the same way equals does, so equal builders produce the same
         * hash.
         */
        override fun hashCode(): Int {
            return maps.filterKeys { it != "startDate" }.hashCode()
        }

        fun withDefectUserTypeAndAccount(type: DefectUserType, accountId: UUID) = apply {
            putIfPresent("bikeDefectUserType", type.name)
            // The UUID is concatenated after the prefix through its string form.
            putIfPresent("accountId", "<[Format : java.util.UUID]>" + accountId)
        }

        fun withNbTickets(nbTickets: Long) = putIfPresent("nbTickets", nbTickets)

        fun withNewEmail(newEmail: String) = apply {
            putIfPresent("newMail", newEmail)
        }

        fun withOfferId(offerId: Long) =
            putIfPresent("offerId", "<[Format : java.lang.Long]>" + offerId)

        fun withOptInPartner(optIn: Boolean) = putIfPresent("optInPartner", optIn)

        fun withOptInSystem(optIn: Boolean) = putIfPresent("optInSystem", optIn)

        /**
         * Unlike withActionNames, an empty list is still stored here, because putIfPresent only
         * drops null values and blank text.
         */
        fun withOptionIds(optionIds: List<Long>) = putIfPresent("optionIds", optionIds)

        fun withOriginAppCode(code: String) = putIfPresent("originAppCode", code)

        fun withOrphan(orphan: Boolean) =  putIfPresent("orphan", orphan)

        fun withParkingId(parkId: UUID) =
            putIfPresent("parkingId", "<[Format : java.util.UUID]>" + parkId)

        fun withPlatform(platform: Platform) = putIfPresent("platform", platform.name)

        /**
         * A null or blank precision leaves any earlier "precision" entry unchanged.
         */
        fun withPrecision(precision: String?) = putIfPresent("precision", precision)

        fun withPromoCode(promoCode: String?) = putIfPresent("promocode", promoCode)

        /**
         * Joined with the default ", " separator. An empty list gives "", which putIfPresent
         * drops. This writes the same key as withProofIdsSeparated, so the later call wins.
         */
        fun withProofIds(proofIds: List<UUID>) =
            putIfPresent("proofIds", proofIds.joinToString())

        fun withSelfcareOrigin() = putIfPresent("processOrigin", "Selfcare")

        fun withSaleId(saleId: UUID) =
            putIfPresent("saleId", "<[Format : java.util.UUID]>" + saleId)
        /*
        *
        * FROM SELFCARE
        *
        *
        */
        fun withActionName(
            actionName: SelfCareCreateCase.ActionName?): ProcessBuilder = apply {
                // A null action name adds nothing. A non-null one is stored as a one-element list
                // of its name.
                actionName?.let { withActionNames(listOf(it)) }
        }


        fun withArrivalStationNumber(arrivalStationNumber: Long) = apply {
            putIfPresent("arrivalStationNumber", arrivalStationNumber)
        }

        fun withComment(comment: String) = apply {
            putIfPresent("comment", comment)
        }

        fun withOrigin(origin: String) = apply {
            putIfPresent("origin", origin)
        }

        fun withProofIdsSeparated(proofIds: List<UUID>) = apply {
            // Joined with "," and no space, for example "a,b". The result replaces any value
            // written by withProofIds.
            putIfPresent("proofIds", proofIds.joinToString(","))
        }

        fun withQualification(qualification: SelfCareCreateCase.Qualification) = apply {
            putIfPresent("qualification", qualification.name)
        }

        fun withResolution(subtype: SelfCareCreateCase.Resolution) = apply {
            putIfPresent("resolution", subtype.name)
        }

        fun withStatus(status: SelfCareCreateCase.Status) = apply {
            putIfPresent("status", status.name)
        }

        fun withSubject(subject: SelfCareCreateCase.Subject) = apply {
            putIfPresent("subject", subject.name)
        }

        /**
         * Converts to an integer count of hundredths and truncates toward zero. For example, 2.5
         * gives 250 and 1.239 gives 123.
         */
        fun withAmount(amount:Double) = putIfPresent("amount", (amount * 100).toInt())

        fun withBadgeDisplayRef(badgeDisplayRef:String ) = putIfPresent("badgeDisplayRef", badgeDisplayRef)

        /**
         * Written in the same prefix-plus-epoch-milliseconds form as the other date parameters.
         */
        fun withSubscriptionValidityEnd(validityEnd: Date) = putIfPresent("subscriptionValidityEnd", "<[Format : java.util.Date]>"+validityEnd.time)

        /**
         * Stored as text, for example badgeId 42 becomes "<[Format : java.lang.Long]>42", not as a
         * raw Long like nbTickets.
         */
        fun withBadgeId(badgeId:Long) = putIfPresent("badgeId",  "<[Format : java.lang.Long]>"+badgeId)

        fun withBadgeType(badgeType: Badge.Type) = putIfPresent("badgeType", badgeType.name)

        fun withSubtype(subtype: SelfCareCreateCase.SubType) = apply {
            putIfPresent("subtype", subtype.name)
        }

        fun withBikeNumber(number: Long) = putIfPresent("bikeNumber",  "<[Format : java.lang.Long]>"+ number)

        fun withEmail(email: String) = putIfPresent("email", email)

        fun withBrowserColorDepth(browserColorDepth: Int) = putIfPresent("browserColorDepth", browserColorDepth)

        fun withBrowserJavaEnabled(browserJavaEnabled: Boolean) = putIfPresent("browserJavaEnabled", browserJavaEnabled)

        fun withStationId(stationId: String) = putIfPresent("stationId", stationId)

        fun withBrowserScreenHeight(browserScreenHeight: Int) = putIfPresent("browserScreenHeight", browserScreenHeight)

        fun withSubscriptionId(subscriptionId: UUID) = putIfPresent("subscriptionId", "<[Format : java.util.UUID]>" + subscriptionId)

        fun withBrowserScreenWidth(browserScreenWidth: Int) = putIfPresent("browserScreenWidth", browserScreenWidth)

        /**
         * The list is kept as given and goes to build as is.
         */
        fun withSupplements(supplements: List<SupplementParam2>) : ProcessBuilder = apply {
            this.supplements = supplements
        }

        fun withBrowserTimeZone(browserTimeZone: Int) = putIfPresent("browserTimeZone", browserTimeZone)

        fun withTacitResubscription(tacitResubscription: Boolean) =
            putIfPresent("tacitResubscription", tacitResubscription)

        /**
         * Passes the builder's own map rather than a copy, so with* calls made after build also
         * change that Process's parameters. Supplements remain null unless withSupplements was
         * called first.
         */
        fun build(type: Type) = Process(
            type = type,
            parameters = maps,
            supplements = supplements,
        )

        /**
         * Stores the UUID object itself, without a prefix. withTripId stores the plain string form
         * instead.
         */
        fun withTransactionId(id: UUID) = putIfPresent("transactionId", id)

        fun withCgauVersion(version: String) = putIfPresent("cgauVersion", version)

        fun withTripId(tripId: UUID) = apply {
            putIfPresent("tripId", tripId.toString())
        }

        fun withCheckoutId(checkoutId: String) =  putIfPresent("checkoutId", checkoutId)

        fun withContract(contract: String) =  putIfPresent("contract", contract)

        fun withCreditMotif(motif: String) = putIfPresent("creditMotif", motif)

        fun withBikeDefectComment(comment: String) = putIfPresent("bikeDefectComment", comment)

        fun withBikeDefectDeclaredBlocked(blocking: Boolean) = putIfPresent("bikeDefectDeclaredBlocked", blocking)

        fun withBikeDefectDomain(defectDomain: DefectDomain) = putIfPresent("bikeDefectDomain", defectDomain.name)

        fun withBikeDefectIsClosed(isClosed: Boolean) = putIfPresent("bikeDefectIsClosed", isClosed)

        /**
         * Prints only the parameter map, not the supplements.
         */
        override fun toString(): String {
            return "Builder(maps=$maps)"
        }

        fun withBikeDefectTypeId(defectTypeId: UUID) =
            putIfPresent("bikeDefectTypeId", "<[Format : java.util.UUID]>" + defectTypeId)

        fun withDeliveryShopId(deliveryShopId: UUID) =
            putIfPresent("deliveryShopId", "<[Format : java.util.UUID]>" + deliveryShopId)

        fun withEndDate(endDate: Date) =
            putIfPresent("endDate", "<[Format : java.util.Date]>" + endDate.time)

        /**
         * The key is "isLockedByPrivateAntiTheft", which is not the same name as the method.
         */
        fun withLockedByPrivateAntiTheft(hasAntiTheft: Boolean) = putIfPresent("isLockedByPrivateAntiTheft", hasAntiTheft)

        fun withLocalisationCode(localisationCode: LocalisationCode) = putIfPresent("localisationCode", localisationCode.name)

    }

    /**
     * build requires one of these constants. The builder does not check which parameters a given
     * type needs.
     */
    enum class Type {
        ACCOUNT_UNSUBSCRIBE,
        REGISTER_PAYMENT_METHOD,
        SHORT_TERM_SUBSCRIPTION_V2,
        LONG_TERM_SUBSCRIPTION_V2,
        ADP_SUBSCRIPTION,
        MANUAL_RESUBSCRIPTION_V2,
        CHANGE_BADGE,
        STATION_SUBSCRIPTION,
        CREATE_BIKE_DEFECT,
        INVOICE_TRANSACTION,
        BATTERY_SUBSCRIPTION,
        CREATE_CAB,
        PARKING_SUBSCRIPTION,
        VLD_SUBSCRIPTION,
        PARKING_RESUBSCRIPTION,
        CREATE_SALESFORCE_CASE,
        SELFCARE_RETURNED_BIKE,
        SELFCARE_TRIP_AMOUNT,
        SELFCARE_RESCIND_SUBSCRIPTION,
        REDEFINE_ACCOUNT_EMAIL,
        CREATE_SPONSORSHIP_PROMOCODE,
    }

}
