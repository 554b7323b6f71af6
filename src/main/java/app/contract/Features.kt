/*
 * Bundles a contract's feature switches, contact details, limits and distance settings into one
 * immutable value, with a companion that hands out a fallback instance. Every property is a val
 * fixed at construction, so an instance can be shared between readers. As a data class it also
 * gets structural equals, hashCode and copy, which lets a caller start from the default and
 * override only some fields. Several switches are private constructor properties, so code outside
 * the class cannot read them.
 */
package app.contract

import app.version.AppVersion
import ia.ContractLanguage as ContractLanguage2
import ia.Distances as Distances2
import com.telmerio.cyclocity.vls.core.domain.model.PersonalIdentifierType

/**
 * Feature flags and related settings.
 */
data class Features(
        val hasElectricalBikes: Boolean,
        val hasElectricalBikesWithRemovableBattery: Boolean,
        val hasMechanicalBikes: Boolean,
        val hasChangeSupportFeature: Boolean,
        val hasCrcMail: Boolean,
        val crcTel1: String?,
        val crcTel2: String?,
        val crcDeafTel: String?,
        val crcMailMaxAttachments: Int,
        val crcMailAttachmentMaxSize: Int,
        val crcEmail: String?,
        val crcTimetable: Map<String, String>,
        val defaultShortTermOfferId: Long?,
        val facebookUrl: String?,
        val twitterUrl: String?,
        val instagramUrl: String?,
        val maxLengthAddress: Int?,
        val isRewardsEnabled: Boolean,
        val isNewsEnabled: Boolean,
        val isContactUsEnabled: Boolean,
        val isSelfCareEnabled: Boolean,
        private val isOfferMigrationEnabled: Boolean,
        val crcDeafUrl: String?,
        val crcMailingAddress: String?,
        val isDisplayMigration: Boolean,
        val isCBEnabled: Boolean,
        val isADPEnabled: Boolean,
        val isStopMinuteEnabled: Boolean,
        val hasClientService: Boolean,
        val isParkEnabled: Boolean,
        val isOverflowEnabled: Boolean,
        val isDashboardEnabled: Boolean,
        private val isTemporaryTicketPrintingEnabled: Boolean,
        val isItineraryEnabled: Boolean,
        private val isStationsPaymentEnabled: Boolean,
        val hasCAB: Boolean,
        val isBookingActivated: Boolean,
        val distances: Distances2,
        val bookingDuration: Int,
        val altLanguages: List<ContractLanguage2>,
        val isGenderOtherEnabled: Boolean,
        val isOptinCommunicationPartnerHidden: Boolean,
        val isOptInPartnerDefaultEnabled: Boolean,
        val isOptInSystemDefaultEnabled: Boolean,
        private val hasUrbanaCard: Boolean,
        val hasBankingStations: Boolean,
        val personalIdentifierType: PersonalIdentifierType?,
        val cityWebsiteUrl: String?,
        val appAndroidVersionMin: AppVersion?,
        val overflowRestitutionThreshold: Int,
        val isCargoEnabled: Boolean,
        val crcChat: String?,
        val stationSearchDistance: Int,
        val isNotationInAppEnabled: Boolean,
        val isGeolocationCheckDisabled: Boolean,
        val isSponsorshipEnabled: Boolean,
        val isLostCardEnabled: Boolean,
        val userMultipleContracts: Boolean,
        private val isScanQrCodeEnabled: Boolean
) {
    // Keeps one shared fallback instance. There is no other state here, and nothing in it changes
    // after the companion is initialized.
    companion object {
        /**
         * Uses a custom getter instead of an initializer because the getter reads DEFAULT at call
         * time, so declaring DEFAULT below it is harmless. An initializer here would run before
         * DEFAULT is assigned and could store null despite the non-null type. Each call returns
         * the same object, so use copy(...) to get a variant instead of expecting a fresh
         * instance.
         */
        val default: Features
            get() = DEFAULT

        /**
         * Builds a conservative fallback. Every Boolean flag is false except isContactUsEnabled,
         * and every nullable property, including the phone numbers, URLs, ids, maxLengthAddress,
         * the identifier type and the minimum app version, is null. The collections are empty
         * read-only ones from mapOf() and listOf(). The numeric limits are concrete values: 5
         * attachments, an attachment size of 5e6.toInt(), which is 5,000,000, a Distances2 built
         * from 50 and 50, a bookingDuration of 600, an overflowRestitutionThreshold of 0 and a
         * stationSearchDistance of 1500.
         */
        private val DEFAULT = Features(
                hasElectricalBikes = false,
                hasElectricalBikesWithRemovableBattery = false,
                hasMechanicalBikes = false,
                hasChangeSupportFeature = false,
                hasCrcMail = false,
                crcTel1 = null,
                crcTel2 = null,
                crcDeafTel = null,
                crcMailMaxAttachments = 5,
                crcMailAttachmentMaxSize = 5e6.toInt(),
                crcEmail = null,
                crcTimetable = mapOf(),
                defaultShortTermOfferId = null,
                facebookUrl = null,
                twitterUrl = null,
                instagramUrl = null,
                maxLengthAddress = null,
                isRewardsEnabled = false,
                isNewsEnabled = false,
                isContactUsEnabled = true,
                isSelfCareEnabled = false,
                isOfferMigrationEnabled = false,
                crcDeafUrl = null,
                crcMailingAddress = null,
                isDisplayMigration = false,
                isCBEnabled = false,
                isADPEnabled = false,
                isStopMinuteEnabled = false,
                hasClientService = false,
                isParkEnabled = false,
                isOverflowEnabled = false,
                isDashboardEnabled = false,
                isTemporaryTicketPrintingEnabled = false,
                isItineraryEnabled = false,
                isStationsPaymentEnabled = false,
                hasCAB = false,
                isBookingActivated = false,
                distances = Distances2(50, 50),
                bookingDuration = 600,
                altLanguages = listOf(),
                isGenderOtherEnabled = false,
                isOptinCommunicationPartnerHidden = false,
                isOptInPartnerDefaultEnabled = false,
                isOptInSystemDefaultEnabled = false,
                hasUrbanaCard = false,
                hasBankingStations = false,
                personalIdentifierType = null,
                cityWebsiteUrl = null,
                appAndroidVersionMin = null,
                overflowRestitutionThreshold = 0,
                isCargoEnabled = false,
                crcChat = null,
                stationSearchDistance = 1500,
                isNotationInAppEnabled = false,
                isGeolocationCheckDisabled = false,
                isSponsorshipEnabled = false,
                isLostCardEnabled = false,
                userMultipleContracts = false,
                isScanQrCodeEnabled = false
        )
    }
}
