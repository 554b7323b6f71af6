/*
 * Links a badge number to its badge through badgeId, with its own record id.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers

import com.fasterxml.jackson.annotation.JsonProperty

data class BadgeNumber(@JsonProperty("id") val id: Long, @JsonProperty("badgeId") val badgeId: Long, @JsonProperty("badgeNumber") val badgeNumber: Long) {

}
