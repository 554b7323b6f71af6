/*
 * Request body that carries only the autoSpend setting.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.rewards

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_EMPTY leaves autoSpend out of the JSON while it is null.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class UpdateReward(
    @JsonProperty("autoSpend")
    val autoSpend: Boolean? = null
)
