/*
 * Describes one trip as returned by the remote API: identifiers, the subscription and account it
 * belongs to, start and end stations and times, duration, rewards, pricing and a status. Every
 * property is nullable and bound to a JSON key of the same name, so a partial payload still maps
 * and readers must check each value for null. Jackson converts the id fields to UUID and the
 * timestamps to java.util.Date.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.trip

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date
import java.util.UUID

/**
 * The class holds no rule linking price, reducedPrice and discount; they are kept as received,
 * with the money fields as Long and duration and rewards as Int.
 */
data class Trip(
        @JsonProperty("id")
        val id: UUID?,

        @JsonProperty("movementRef")
        val movementRef: String?,

        @JsonProperty("subscriptionId")
        val subscriptionId: UUID?,

        @JsonProperty("subscriptionRef")
        val subscriptionRef: String?,

        @JsonProperty("contractName")
        val contractName: String?,

        @JsonProperty("accountEmail")
        val accountEmail: String?,

        @JsonProperty("status")
        val status: Status?,

        @JsonProperty("bikeNumber")
        val bikeNumber: Int?,

        @JsonProperty("startDateTime")
        val startDateTime: Date?,

        @JsonProperty("startStation")
        val startStation: Int?,

        @JsonProperty("startStationName")
        val startStationName: String?,

        @JsonProperty("endDateTime")
        val endDateTime: Date?,

        @JsonProperty("endStation")
        val endStation: Int?,

        @JsonProperty("endStationName")
        val endStationName: String?,

        @JsonProperty("duration")
        val duration: Int?,

        @JsonProperty("rewardsEarned")
        val rewardsEarned: Int?,

        @JsonProperty("rewardsSpent")
        val rewardsSpent: Int?,

        @JsonProperty("price")
        val price: Long?,

        @JsonProperty("reducedPrice")
        val reducedPrice: Long?,

        @JsonProperty("discount")
        val discount: Long?,

        @JsonProperty("litigious")
        val litigious: Boolean?,

        @JsonProperty("isSpecial")
        val isSpecial: Boolean?,

        @JsonProperty("token")
        val token: String?
) {
    // States the server can report for a trip, matched to the JSON value by constant name; nothing
    // here enforces an order of transitions between them.
    enum class Status {
        REQUESTED,
        STARTED,
        FINISHED,
        REJECTED,
        TIMEOUT,
        PAUSED,
        AUTO_FINISHED,
        ERROR,
        WARNING
    }
}
