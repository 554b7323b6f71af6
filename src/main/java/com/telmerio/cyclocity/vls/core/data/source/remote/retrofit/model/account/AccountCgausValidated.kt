/*
 * Carries three nullable, mutable validation flags, each bound to its JSON key by @JsonProperty; a
 * null flag means no value was given.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account

import com.fasterxml.jackson.annotation.JsonProperty

data class AccountCgausValidated (
    @JsonProperty("vlsCgauValidated") var vlsCgauValidated: Boolean?,
    @JsonProperty("vldCgauValidated") var vldCgauValidated: Boolean?,
    @JsonProperty("parkingCgauValidated") var parkingCgauValidated: Boolean?
)
