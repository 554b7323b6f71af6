/*
 * Represents an account snapshot with identity, contact, address, payment, station list and opt-in
 * states, compared and hashed by value over every constructor field. A display name is derived
 * once from the first and last names at construction. A companion helper computes age in whole
 * years from a birth date by comparing yyyyMMdd numbers.
 */
package com.telmerio.cyclocity.vls.core.domain.model.account

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID

class Account(
    val id: UUID,
    val email: String,
    val firstName: String?,
    val lastName: String?,
    val personalIdentifier: String?,
    val sex: Sex,
    val birthday: Date?,
    val phoneNumber: String?,
    val isCompleted: Boolean,
    val address: Address,
    val payment: Payment,
    val stations: List<Long>,
    val optInSystem: OptIn,
    val optInPartner: OptIn,
    val isLocked: Boolean
) : Serializable {

    /**
     * Computed once at construction. It appends a non-blank first name, then a space only if
     * something is already written, then a non-blank last name, and turns an empty result into
     * null. For example, first "Ann" with a blank last name gives "Ann", and both blank gives
     * null.
     */
    val fullName: String? = buildString {
        if (!firstName.isNullOrBlank()) append(firstName)
        if (!lastName.isNullOrBlank()) {
            // Inside buildString, isBlank checks the builder itself, so the space appears only
            // after a first name has been written.
            if (!isBlank()) append(' ')
            append(lastName)
        }
    }.takeIf { it.isNotBlank() }

    /**
     * Compares every constructor field; fullName is derived from two of them, so it needs no
     * separate check.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Account) return false

        if (id != other.id) return false
        if (email != other.email) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (personalIdentifier != other.personalIdentifier) return false
        if (sex != other.sex) return false
        if (birthday != other.birthday) return false
        if (phoneNumber != other.phoneNumber) return false
        if (isCompleted != other.isCompleted) return false
        if (address != other.address) return false
        if (payment != other.payment) return false
        if (stations != other.stations) return false
        if (optInSystem != other.optInSystem) return false
        if (optInPartner != other.optInPartner) return false
        if (isLocked != other.isLocked) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (personalIdentifier?.hashCode() ?: 0)
        result = 31 * result + sex.hashCode()
        result = 31 * result + (birthday?.hashCode() ?: 0)
        result = 31 * result + (phoneNumber?.hashCode() ?: 0)
        // Booleans enter the hash as 1 or 0, in step with equals comparing them directly.
        result = 31 * result + if (isCompleted) 1 else 0
        result = 31 * result + address.hashCode()
        result = 31 * result + payment.hashCode()
        result = 31 * result + stations.hashCode()
        result = 31 * result + optInSystem.hashCode()
        result = 31 * result + optInPartner.hashCode()
        result = 31 * result + if (isLocked) 1 else 0
        return result
    }

    override fun toString(): String {
        return "Account(id=$id, email=$email, firstName=$firstName, lastName=$lastName, personalIdentifier=$personalIdentifier, sex=$sex, birthday=$birthday, phoneNumber=$phoneNumber, isCompleted=$isCompleted, address=$address, payment=$payment, stations=$stations, optInSystem=$optInSystem, optInPartner=$optInPartner, isLocked=$isLocked)"
    }

    enum class Sex {
        UNKNOWN, MALE, FEMALE, OTHER;

        companion object {
            /**
             * Maps a declaration position back to a Sex; an index outside 0..3 throws
             * ArrayIndexOutOfBoundsException.
             */
            fun fromIndex(index: Int) = values()[index]
            /**
             * Returns the declaration position, so fromIndex(indexOf(s)) gives back s.
             */
            fun indexOf(sex: Sex) = values().indexOf(sex)
        }
    }

    enum class OptIn {
        UNSEEN, SEEN, ACTIVATED
    }

    companion object {
        /**
         * Both dates become yyyyMMdd integers in the default time zone, so month and day sit in
         * the lower four digits and only full years survive the division.
         */
        fun calculateAge(birthDate: Date): Int {
            val today = Calendar.getInstance().time

            val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())

            val dob = dateFormat.format(birthDate).toInt()
            val date = dateFormat.format(today).toInt()

            // For example, born 20000615 with today 20240614, the difference is 239999 and the
            // result is 23; on 20240615 it is 240000 and the result is 24.
            return (date - dob) / 10000
        }
    }
}
