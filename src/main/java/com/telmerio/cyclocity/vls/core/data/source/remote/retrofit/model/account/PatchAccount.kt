package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

// Modification d'un ou plusieurs champs d'un compte :
// seuls les champs non nuls et non vides sont sérialisés.
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PatchAccount(
    @JsonProperty("sex") val sex: Account.Sex?,
    @JsonProperty("lastName") val lastName: String?,
    @JsonProperty("firstName") val firstName: String?,
    @JsonProperty("birthDate") val birthDate: String?,
    @JsonProperty("phoneNumber") val phoneNumber: String?,
    @JsonProperty("userName") val userName: String?,
    @JsonProperty("address") val address: Address?,
    @JsonProperty("zipCode") val zipCode: String?,
    @JsonProperty("city") val city: String?,
    @JsonProperty("country") val country: String?,
    @JsonProperty("optInSystem") val optInSystem: Boolean?,
    @JsonProperty("optInPartner") val optInPartner: Boolean?
)
