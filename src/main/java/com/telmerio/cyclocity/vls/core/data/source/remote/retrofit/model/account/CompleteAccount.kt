/*
 * Holds the personal details used to complete an account; only personalIdentifier may be null.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Tells Jackson to leave default-valued properties, such as a null personalIdentifier, out of the
 * written JSON.
 */
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
data class CompleteAccount (
    @JsonProperty("sex")val sex : Account.Sex,
    @JsonProperty("lastName")val lastName : String,
    @JsonProperty("firstName")val firstName : String,
    @JsonProperty("birthDate")val birthDate : String,
    @JsonProperty("phoneNumber")val phoneNumber : String,
    @JsonProperty("personalIdentifier")val personalIdentifier : String?
)
