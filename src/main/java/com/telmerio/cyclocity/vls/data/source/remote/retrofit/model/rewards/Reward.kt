/*
 * Holds a reward balance with its autoSpend flag, plus an optional contract name and account id.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.rewards

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.UUID

data class Reward(
    @JsonProperty("contractName")
    val contractName: String?,
    @JsonProperty("accountId")
    val accountId: UUID?,
    @JsonProperty("balance")
    val balance: Int,
    @JsonProperty("autoSpend")
    val autoSpend: Boolean
)
