/*
 * Holds an account as a data class mapped by Jackson, which binds each constructor parameter to
 * the JSON key named in its @JsonProperty. Two nested enums give the allowed values for sex and
 * for both opt-in fields.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date
import java.util.UUID

/**
 * Only email, contractCode, children, stations, isLocked and type are non-nullable. Because
 * stations and tags are sets, repeated JSON entries collapse to one.
 */
data class Account(
    @JsonProperty("id") val id: UUID?,
    @JsonProperty("email") val email: String,
    @JsonProperty("createdAt") val createdAt: Date?,
    @JsonProperty("contractCode") val contractCode: String,
    @JsonProperty("firstName") val firstName: String?,
    @JsonProperty("lastName") val lastName: String?,
    @JsonProperty("personalIdentifier") val personalIdentifier: String?,
    @JsonProperty("sex") val sex: Sex?,
    @JsonProperty("phoneNumber") val phoneNumber: String?,
    @JsonProperty("birthDate") val birthDate: Date?,
    @JsonProperty("address") val address: Address?,
    @JsonProperty("zipCode") val zipCode: String?,
    @JsonProperty("city") val city: String?,
    @JsonProperty("country") val country: String?,
    @JsonProperty("defaultLocale") val defaultLocale: String?,
    @JsonProperty("optInSystem") val optInSystem: OptIn?,
    @JsonProperty("optInPartner") val optInPartner: OptIn?,
    @JsonProperty("children") val children: List<UUID>,
    @JsonProperty("completion") val completion: Double?,
    @JsonProperty("paymentInfosId") val paymentInfosId: String?,
    @JsonProperty("stations") val stations: Set<Int>,
    @JsonProperty("isAnonymous") val isAnonymous: Boolean?,
    @JsonProperty("isLocked") val isLocked: Boolean,
    @JsonProperty("tags") val tags: Set<String>?,
    @JsonProperty("type") val type: AccountType
) {

    enum class Sex {
        /**
         * Jackson falls back to UNKNOWN for unrecognised values only when
         * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled.
         */
        @JsonEnumDefaultValue UNKNOWN,
        M,
        F,
        O
    }

    /**
     * Unlike Sex, this enum declares no default constant for unknown values.
     */
    enum class OptIn {
        UNSEEN,
        SEEN,
        ACTIVATED
    }
}
