/*
 * Immutable value for a fully filled account holder, compared and hashed field by field, so equal
 * instances act as one key in maps and sets.
 */
package domain.account

import com.telmerio.cyclocity.vls.core.domain.model.account.Account

/**
 * All fields but the personal identifier are required and never null, so only that one needs a
 * null guard in equals and hashCode.
 */
class CompleteAccount(
        /** Account holder's sex. */
        private val sex: Account.Sex,
        /** Account holder's last name.*/
        private val lastName: String,
        /** Account holder's first name.*/
        private val firstName: String,
        /** Date of birth of the account holder. */
        private val birthDate: String,
        /** The account holder's phone number. */
        private val phoneNumber: String,
        /** Personal identifier, if any. */
        private val personalIdentifier: String?
) {
    /**
     * Plain getters, since the constructor properties are private; each returns its stored value.
     */
    fun getSex() = sex
    fun getLastName() = lastName
    fun getFirstName() = firstName
    fun getBirthDate() = birthDate
    fun getPhoneNumber() = phoneNumber
    fun getPersonalIdentifier() = personalIdentifier

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Kotlin classes are final by default, so this check admits only CompleteAccount itself
        // and keeps equals symmetric.
        if (other !is CompleteAccount) return false

        // Fields compare with ==, which for Strings means content; the first mismatch returns
        // false without checking the rest.
        if (sex != other.sex) return false
        if (lastName != other.lastName) return false
        if (firstName != other.firstName) return false
        if (birthDate != other.birthDate) return false
        if (phoneNumber != other.phoneNumber) return false
        // Kotlin's != treats two nulls as equal and a null against a value as different.
        if (personalIdentifier != other.personalIdentifier) return false

        return true
    }

    override fun hashCode(): Int {
        // Every field feeds the hash in constructor order; reordering these lines changes hash
        // values but not equality.
        var result = sex.hashCode()
        // Each step multiplies the running value by 31 and adds the next hash in Int arithmetic,
        // which wraps on overflow without error.
        result = 31 * result + lastName.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + birthDate.hashCode()
        result = 31 * result + phoneNumber.hashCode()
        result = 31 * result + (personalIdentifier?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // This prints names, birth date, phone number and personal identifier in full, so anything
        // that logs this object logs them too.
        return "CompleteAccount(sex=$sex, lastName=$lastName, firstName=$firstName, birthDate=$birthDate, phoneNumber=$phoneNumber, personalIdentifier=$personalIdentifier)"
    }

}
