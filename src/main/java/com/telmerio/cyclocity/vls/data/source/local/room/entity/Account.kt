/*
 * A stored user account holding identity, profile, payment, station ids and consent state. Its
 * enum properties are persisted by constant name through Converters, so renaming a constant makes
 * existing rows fail to load. equals is written out over all fifteen constructor properties, and
 * hashCode stays the one generated for the data class.
 */
package com.telmerio.cyclocity.vls.data.source.local.room.entity

import model.Address
import java.util.Date
import java.util.UUID

data class Account(
    val id: UUID,
    val email: String,
    val firstName: String?,
    val lastName: String?,
    val personalIdentifier: String?,
    val sex: Sex,
    val birthday: Date?,
    val phoneNumber: String?,
    val isCompleted: Boolean,
    val address: Address?,
    val payment: Payment,
    val stations: List<Long>,
    val optInSystem: OptIn,
    val optInPartner: OptIn,
    val isLocked: Boolean
) {

    /**
     * Read and written through toSex and fromSex.
     */
    enum class Sex {
        UNKNOWN,
        MALE,
        FEMALE,
        OTHER
    }

    /**
     * Both optInSystem and optInPartner use this enum, and each is stored by name.
     */
    enum class OptIn {
        UNSEEN,
        SEEN,
        ACTIVATED
    }

    /**
     * This function will be used to compare two object of account when comparing two data
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else if (other !is Account) false
        else {
            // Address and payment compare through their own equals, and Date compares
            // milliseconds. stations compares in order, so [1, 2] is not equal to [2, 1].
            this.id == other.id &&
                    this.email == other.email &&
                    this.firstName == other.firstName &&
                    this.lastName == other.lastName &&
                    this.personalIdentifier == other.personalIdentifier &&
                    this.sex == other.sex &&
                    this.birthday == other.birthday&&
                    this.phoneNumber == other.phoneNumber&&
                    this.isCompleted == other.isCompleted &&
                    this.address == other.address &&
                    this.payment == other.payment &&
                    this.stations == other.stations &&
                    this.optInSystem == other.optInSystem &&
                    this.optInPartner == other.optInPartner &&
                    this.isLocked == other.isLocked
        }
    }
}
