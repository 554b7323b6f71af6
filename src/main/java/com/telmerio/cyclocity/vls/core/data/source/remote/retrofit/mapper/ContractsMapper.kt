/*
 * Turns a remote contract into the app's contract model, converting its aliases and languages one
 * by one and reducing its list of active named features to a single Features value. Every feature
 * read goes through findFeatureValue, which looks a feature up by exact name and returns its raw
 * string. Small helpers then parse that string as a Boolean, Int, Long, JSON array or JSON object.
 * Missing or unparseable values never throw: they become null, an empty collection, false, or a
 * default chosen in mapFeatures. The object holds no state, so its methods can be called in any
 * order.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.mapper

import android.util.Log

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.contract.Alias
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.contract.Contract
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.contract.ContractLanguage
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.contract.Feature
import com.telmerio.cyclocity.vls.core.domain.model.PaymentMethod
import com.telmerio.cyclocity.vls.core.domain.model.PersonalIdentifierType

import ia.Alias as Alias2
import ia.Contract as Contract2
import ia.ContractLanguage as ContractLanguage2
import ia.Distances as Distances2
import app.contract.Features

import app.mapper4.StationMapper

import app.version.AppVersion

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object ContractsMapper {

    // Returns null when the feature is missing or its value cannot be parsed.
    private fun <T> parseFeature(
        features: List<Feature>,
        feature: String,
        parser: (String) -> T
    ) = findFeatureValue(features, feature)?.let { try { parser(it) } catch (iae: Exception) { null } }

    /**
     * Takes the first feature whose name equals the key exactly, so names are case-sensitive and
     * later duplicates are ignored. A missing feature, parameter or value each yields null.
     */
    private fun findFeatureValue(features: List<Feature>, name: String) =
        features.find { it.name == name }
            ?.parameter
            ?.value

    // Elements that fail to convert are logged and skipped.
    private fun <T> parseStringArray(
        features: List<Feature>,
        feature: String,
        converter: (String) -> T
    ): List<T> {
        // Elements are collected in order, and skipped elements leave no gap, so indices may not
        // match those of the JSON array.
        val arr = ArrayList<T>()

        findFeatureValue(features, feature)?.let {
            try {
                // If the value is not a JSON array, the whole feature is logged and an empty list
                // is returned.
                val json = JSONArray(it)
                for (i in 0 until json.length()) {
                    try {
                        // A converter that throws drops only this element. With
                        // PaymentMethod::valueOf, ["CB","ADP"] gives both constants, while a name
                        // matching no constant is logged and skipped.
                        arr.add(converter(json.getString(i)))
                    } catch (e: Exception) {
                        Log.e("ContractsMapper", "Skipping string array element: ${e.message}")
                    }
                }

            } catch (e: JSONException) {
                Log.e("ContractsMapper", "Skipping string array: ${e.message}")
            }
        }

        // The result is never null: an absent feature also gives an empty list.
        return arr
    }

    private fun parseStringMap(features: List<Feature>, feature: String): Map<String, String> {
        // Keys and values are both kept as strings; a HashMap does not keep the order of the JSON
        // keys.
        val map = HashMap<String, String>()

        findFeatureValue(features, feature)?.let {
            try {
                // Invalid JSON leaves the map empty. A JSONException inside the loop stops it, but
                // entries already read are kept.
                val json = JSONObject(it)
                val keys = json.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    val value = json.getString(key)
                    map[key] = value
                }
            } catch (e: JSONException) {
                Log.e("ContractsMapper", "Skipping string map element: ${e.message}")
            }
        }

        return map
    }

    /**
     * Returns null for a missing value, a non-number, or a number outside Int range such as
     * "3000000000", so callers can fall back with ?:.
     */
    private fun getFeatureInt(features: List<Feature>, key: String) = findFeatureValue(features, key)?.toIntOrNull()
    /**
     * Follows the same rule, with Long range.
     */
    private fun getFeatureLong(features: List<Feature>, key: String) = findFeatureValue(features, key)?.toLongOrNull()
    /**
     * Uses String.toBoolean, so only "true" in any letter case counts as true; "1" or "yes" give
     * false, and a missing feature gives the default.
     */
    private fun getFeatureBoolean(features: List<Feature>, key: String, default: Boolean = false): Boolean {
        return findFeatureValue(features, key)?.toBoolean() ?: default
    }
    /**
     * Checks presence only, so an empty or unparseable value still counts as present.
     */
    private fun hasFeature(features: List<Feature>, key: String): Boolean {
        return findFeatureValue(features, key) != null
    }

    /**
     * Only active features are passed on, so an inactive feature reads as absent and falls back
     * like a missing one. The location is mapped only when geoPosition is non-null; otherwise it
     * is null.
     */
    fun mapContract(remote: Contract): Contract2 = with(remote) {
        Contract2(
            id = id,
            name = name,
            commercialName = commercialName,
            language = language,
            kiwiName = kiwiName,
            currency = currency,
            timezone = timezone,
            url = url,
            createdAt = createdAt,
            updatedAt = updatedAt,
            aliases = mapAliases(aliases),
            languages = mapContractLanguages(contractLanguages),
            location = geoPosition?.let { StationMapper.toLocation(it) },
            features = mapFeatures(
                contract = this,
                remote = features.filter { it.active }
            )
        )
    }

    /**
     * Converts each alias with mapAlias and keeps list order; an empty list gives an empty list.
     */
    private fun mapAliases(remote: List<Alias>) = remote.map(ContractsMapper::mapAlias)

    private fun mapContractLanguages(remote: List<ContractLanguage>) =
        remote.map(ContractsMapper::mapContractLanguage)

    /**
     * Each Features field is read from its own key. Boolean flags default to false, and numeric
     * fields fall back to the literal after ?:, for example 5 attachments, 50 for both distances,
     * 600 for booking duration and 1500 for station search distance.
     */
    private fun mapFeatures(contract: Contract, remote: List<Feature>): Features {
        // The array is parsed once and reused for isCBEnabled and isADPEnabled, each of which is
        // true only when its constant appears in the array.
        val paymentMethods = parseStringArray(remote, "available.payment.methods", PaymentMethod::valueOf)

        // Some fields do not map one key to one value. isBookingActivated depends only on whether
        // bike.booking.duration is present, so a value of "abc" makes it true while
        // bookingDuration falls back to 600. hasUrbanaCard comes from the contract name being
        // ljubljana, not from a feature. Each alternative language gets the hash code of its
        // locale string as its id, the contract name or an empty string, and defaultLanguage
        // false, so a repeated locale yields equal ids. personalIdentifierType and
        // appAndroidVersionMin use parseFeature, so a parser failure leaves them null.
        return Features(
            hasElectricalBikes = getFeatureBoolean(remote, "bike.electrical.enabled"),
            hasElectricalBikesWithRemovableBattery = getFeatureBoolean(remote, "bike.electrical.removable.battery.enabled"),
            hasMechanicalBikes = getFeatureBoolean(remote, "bike.mechanical.enabled"),
            hasChangeSupportFeature = getFeatureBoolean(remote, "front.changebadge.show"),
            hasCrcMail = getFeatureBoolean(remote, "request.CRCemail.enable"),
            crcTel1 = findFeatureValue(remote, "crc.phone"),
            crcTel2 = findFeatureValue(remote, "crc.phone2"),
            crcDeafTel = findFeatureValue(remote, "crc.phone.deaf"),
            crcMailMaxAttachments = getFeatureInt(remote, "crc.mail.maxattachments") ?: 5,
            crcMailAttachmentMaxSize = getFeatureInt(remote, "crc.mail.maxsize") ?: 5000000,
            crcEmail = findFeatureValue(remote, "crc.mail"),
            crcTimetable = parseStringMap(remote, "crc.timetable"),
            defaultShortTermOfferId = getFeatureLong(remote, "default.short.term.offer.id"),
            facebookUrl = findFeatureValue(remote, "social.facebook"),
            twitterUrl = findFeatureValue(remote, "social.twitter"),
            instagramUrl = findFeatureValue(remote, "social.instagram"),
            maxLengthAddress = getFeatureInt(remote, "max.length.address"),
            isRewardsEnabled = getFeatureBoolean(remote, "rewards.activated"),
            isNewsEnabled = getFeatureBoolean(remote, "news.activated.onmobile"),
            isContactUsEnabled = getFeatureBoolean(remote, "contactus.enabled"),
            isSelfCareEnabled = getFeatureBoolean(remote, "selfcare.enabled"),
            isOfferMigrationEnabled = getFeatureBoolean(remote, "offer.migration"),
            crcDeafUrl = findFeatureValue(remote, "crc.deaf.url"),
            crcMailingAddress = findFeatureValue(remote, "crc.mailing.address"),
            isDisplayMigration = getFeatureBoolean(remote, "display.cta.migration"),
            isCBEnabled = PaymentMethod.CB in paymentMethods,
            isADPEnabled = PaymentMethod.ADP in paymentMethods,
            isStopMinuteEnabled = getFeatureBoolean(remote, "trips.stopminute.activated"),
            hasClientService = getFeatureBoolean(remote, "clientService.enabled"),
            isParkEnabled = getFeatureBoolean(remote, "parking.enable"),
            isOverflowEnabled = getFeatureBoolean(remote, "overflow.enabled"),
            isDashboardEnabled = getFeatureBoolean(remote, "dashboard.enabled"),
            isTemporaryTicketPrintingEnabled = getFeatureBoolean(remote, "print.temporary.badge.enable"),
            isItineraryEnabled = getFeatureBoolean(remote, "itinerary.enabled"),
            isStationsPaymentEnabled = getFeatureBoolean(remote, "stations.payment.enable"),
            hasCAB = getFeatureBoolean(remote, "cab.enabled"),
            isBookingActivated = hasFeature(remote, "bike.booking.duration"),
            distances = Distances2(
                openPark = getFeatureInt(remote, "parking.open.distance") ?: 50,
                releaseBike = getFeatureInt(remote, "bike.release.distance") ?: 50
            ),
            bookingDuration = getFeatureInt(remote, "bike.booking.duration") ?: 600,
            altLanguages = parseStringArray(remote, "contract.alt_languages") { vls ->
                ContractLanguage2(
                    id = vls.hashCode().toDouble(),
                    contract = contract.name ?: "",
                    locale = vls,
                    defaultLanguage = false
                )
            },
            isGenderOtherEnabled = getFeatureBoolean(remote, "gender.other.enabled"),
            isOptinCommunicationPartnerHidden = getFeatureBoolean(remote, "optin.communication.partner.hidden"),
            isOptInPartnerDefaultEnabled = getFeatureBoolean(remote, "optin.communication.partner.default"),
            isOptInSystemDefaultEnabled = getFeatureBoolean(remote, "optin.communication.vls.default"),
            hasUrbanaCard = contract.name == "ljubljana",
            hasBankingStations = getFeatureBoolean(remote, "emoney.stations.enabled"),
            personalIdentifierType = parseFeature(remote, "account.personal.identifier.type", PersonalIdentifierType::valueOf),
            cityWebsiteUrl = findFeatureValue(remote, "city.website.url"),
            appAndroidVersionMin = parseFeature(remote, "app_android.version.min", AppVersion::parse),
            overflowRestitutionThreshold = getFeatureInt(remote, "station.overflow.restitutionthreshold") ?: 0,
            isCargoEnabled = getFeatureBoolean(remote, "cargo.enable"),
            crcChat = findFeatureValue(remote, "crc.chat"),
            stationSearchDistance = getFeatureInt(remote, "station.check.distance") ?: 1500,
            isNotationInAppEnabled = getFeatureBoolean(remote, "notationinapp_android.enabled"),
            isGeolocationCheckDisabled = getFeatureBoolean(remote, "geolocation.check.disabled"),
            isSponsorshipEnabled = getFeatureBoolean(remote, "Sponsorship.enable"),
            isLostCardEnabled = getFeatureBoolean(remote, "lost.card.enabled"),
            userMultipleContracts = getFeatureBoolean(remote, "user.multiple.contracts"),
            isScanQrCodeEnabled = getFeatureBoolean(remote, "qrcode.scan.enabled")
        )
    }

    /**
     * Copies name and context field by field; mapAliases calls it for each element.
     */
    fun mapAlias(remote: Alias): Alias2 = with(remote) {
        Alias2(
            name = name,
            context = context
        )
    }

    /**
     * Copies each field as given. Here contract is whatever the remote language carries, unlike
     * altLanguages, where it comes from the contract name.
     */
    fun mapContractLanguage(remote: ContractLanguage): ContractLanguage2 = with(remote) {
        ContractLanguage2(
            id = id,
            contract = contract,
            locale = locale,
            defaultLanguage = defaultLanguage
        )
    }
}
