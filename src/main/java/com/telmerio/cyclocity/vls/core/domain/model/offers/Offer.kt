/*
 * Data class for a purchasable offer. Its generated equals, hashCode and copy cover every
 * constructor property, including the nested related and migration offers. The type flags and
 * batteryOffer are worked out once at construction from constructor values. isValidOn applies the
 * same inclusive, open-ended date window as Badge, and proofsForBirthday filters the proofs by the
 * age that a birth date gives.
 */
package com.telmerio.cyclocity.vls.core.domain.model.offers

import com.telmerio.cyclocity.vls.core.domain.model.Platform
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.domain.model.account.EligibilityDetails
import dateutil.compareToCalendar
import java.io.Serializable
import java.util.Calendar
import java.util.Date

data class Offer(
        val id: Long,
        val title: String?,
        val description: String?,
        val shortDescription: String?,
        val price: Double,
        val type: Type?,
        val validityStart: Date?,
        val validityEnd: Date?,
        val badges: List<Badge>,
        val hasCampaigns: Boolean,
        val platforms: List<Platform>,
        val paymentFrequency: PaymentFrequency?,
        val proofs: List<Proof>,
        val renewal: RenewalConfig,
        val nbTickets: Int,
        val relatedOffers: List<Offer>?,
        val offersMigration: List<Offer>?,
        val invoicingLag: Int?,
        val eligibilityDetails: EligibilityDetails?
    ): Serializable {

    val isStType: Boolean get() = type == Type.ST

    /** The id under the name most callers read it by (part: subscribe). */
    val offerId: Long get() = id

    /**
     * Computed once in the initializer. A null type matches none of the three, so the flag is
     * false.
     */
    private val isSimpleType = type in arrayOf(Type.LT, Type.ST, Type.BATTERY)

    val isSimpleTypeValue get() = isSimpleType

    private val isUbType = (type == Type.UB)

    val isUbTypeValue get() = isUbType

    private val isParkType = (type == Type.PARK)

    val isParkTypeValue get() = isParkType

    fun isValidOn(today: Calendar): Boolean {
        return (validityStart == null || validityStart.compareToCalendar(today) <= 0)
                && (validityEnd == null || validityEnd.compareToCalendar(today) >= 0)
    }

    /**
     * Keeps each proof whose age range contains the age from Account.calculateAge. A missing bound
     * defaults to that age, so it never excludes. For example, at age 20 a proof with ageMin 18
     * and no ageMax is kept, while one with ageMin 25 is dropped.
     */
    fun proofsForBirthday(birthday: Date): List<Proof> {
        val requiredProofs = mutableListOf<Proof>()
        val age = Account.calculateAge(birthday).toShort()
        proofs.forEach {
            val minAge: Short = it.ageMin ?: age
            val maxAge: Short = it.ageMax ?: age
            if (minAge <= age && age <= maxAge) {
                requiredProofs.add(it)
            }
        }
        // Returns a read-only copy of the matches, or an empty list when none match.
        return if (requiredProofs.size != 0)
            requiredProofs.toList()
        else emptyList()
    }

    enum class Type {
        LT, ST, UB, PARK, BATTERY
    }

    /**
     * First related offer of BATTERY type. It is null when relatedOffers is null or holds none.
     * Because it is declared in the body and not the constructor, the generated equals and
     * hashCode ignore it.
     */
    val batteryOffer = relatedOffers?.firstOrNull { it.type == Type.BATTERY }
}
