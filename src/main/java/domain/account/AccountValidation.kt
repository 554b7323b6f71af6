package domain.account

/**
 * Holds the three validation flags; equality and hashing cover all of them.
 */
class AccountValidation(
        hasVLSValidated: Boolean,
        hasVLDValidated: Boolean,
        hasParkValidated: Boolean
) {
    /**
     * True if the account has validated its VLS CGAU
     */
    private val vlsValidated: Boolean = hasVLSValidated
    /**
     * True if the account has validated its VLD CGAU
     */
    private val vldValidated: Boolean = hasVLDValidated
    /**
     * True if the account has validated its Park CGAU
     */
    private val parkValidated: Boolean = hasParkValidated

    fun getParkValidated() = parkValidated
    fun getVldValidated() = vldValidated
    fun getVlsValidated() = vlsValidated

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountValidation) return false

        if (vlsValidated != other.vlsValidated) return false
        if (vldValidated != other.vldValidated) return false
        if (parkValidated != other.parkValidated) return false

        return true
    }

    override fun hashCode(): Int {
        // Each flag adds 0 or 1 before multiplying; all true gives (1*31+1)*31+1 = 993.
        var result = if (vlsValidated) 1 else 0
        result = 31 * result + (if (vldValidated) 1 else 0)
        result = 31 * result + (if (parkValidated) 1 else 0)
        return result
    }

    override fun toString(): String {
        // The label printed here differs from the class name, so log searches must use this text.
        return "AccountCGAU(hasVLSValidated=$vlsValidated, hasVLDValidated=$vldValidated, hasParkValidated=$parkValidated)"
    }
}
