/*
 * Partial update of account data in which every field is optional; values are compared and hashed
 * field by field, so two patches naming the same fields with the same values are interchangeable.
 */
package domain.account

import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.domain.model.account.Address

/**
 * Every field defaults to null, so a patch names only the fields given and leaves the rest null.
 */
class PatchAccount(
        /** Account holder's sex. */
        private val sex: Account.Sex? = null,
        /** Account holder's username. */
        private val userName: String? = null,
        /** Account holder's last name.*/
        private val lastName: String? = null,
        /** Account holder's first name.*/
        private val firstName: String? = null,
        /** Date of birth of the account holder. */
        private val birthDate: String? = null,
        /** The account holder's phone number. */
        private val phoneNumber: String? = null,
        /** The account holder's address. */
        private val address: Address? = null,

        private val optInSystem: Boolean? = null,
        private val optInPartner: Boolean? = null
) {
    /**
     * Each getter returns null for a field the patch leaves out.
     */
    fun getSex() = sex
    fun getUserName() = userName
    fun getLastName() = lastName
    fun getFirstName() = firstName
    fun getBirthDate() = birthDate
    fun getPhoneNumber() = phoneNumber
    fun getAddress() = address
    /**
     * A null opt-in means not given, which differs from an explicit false both here and in equals.
     */
    fun getOptInSystem() = optInSystem
    fun getOptInPartner() = optInPartner

    /**
     * Two patches are equal only when each field matches, null included, so an empty patch equals
     * only another empty one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // PatchAccount is final, so only another PatchAccount can match.
        if (other !is PatchAccount) return false

        // Each != is null-safe on both sides: null matches only null, and the first differing
        // field returns false.
        if (sex != other.sex) return false
        if (userName != other.userName) return false
        if (lastName != other.lastName) return false
        if (firstName != other.firstName) return false
        if (birthDate != other.birthDate) return false
        if (phoneNumber != other.phoneNumber) return false
        if (address != other.address) return false
        // The opt-in flags compare as Boolean? values, so null, true and false are three distinct
        // states.
        if (optInSystem != other.optInSystem) return false
        if (optInPartner != other.optInPartner) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null field adds 0; an all-null patch hashes to 0.
        var result = sex?.hashCode() ?: 0
        result = 31 * result + (userName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (birthDate?.hashCode() ?: 0)
        result = 31 * result + (phoneNumber?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (optInSystem?.hashCode() ?: 0)
        // Worked case: a patch holding only optInPartner = true still has 0 before this step, so
        // the result is 31 * 0 + 1231, the hash of true.
        result = 31 * result + (optInPartner?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Printing shows personal data such as names, birth date, phone number and address in
        // full.
        return "PatchAccount(sex=$sex, userName=$userName, lastName=$lastName, firstName=$firstName, birthDate=$birthDate, phoneNumber=$phoneNumber, address=$address, optInSystem=$optInSystem, optInPartner=$optInPartner)"
    }
}
