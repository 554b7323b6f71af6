/*
 * Base of the self-care case types. Each subclass fixes a qualification and builds a
 * Process.ProcessBuilder from its own fields; the base holds the optional sub type and resolution
 * and the constant origin. The nested enums are the values those builders pass.
 */
package com.telmerio.cyclocity.vls.core.domain.model.selfcare

import com.telmerio.cyclocity.vls.core.domain.model.processes.Process
import java.io.Serializable

/**
 * A self-care case, filed through the processes endpoint (see domain.selfcare.SelfCareCaseUseCase);
 * each kind of case names the process parameters it sends in buildProcess. Cases travel between
 * screens inside a Bundle, hence Serializable.
 */
abstract class SelfCareCreateCase(
    open val subType: SubType?,
    open val resolution: Resolution?
) : Serializable {

    /**
     * Abstract, so each case picks TRIP or SUBSCRIPTION itself, most of them through a constructor
     * default.
     */
    abstract val qualification: Qualification

    /** Where the case comes from: the mobile application. */
    val origin: String = ORIGIN

    abstract fun buildProcess(): Process.ProcessBuilder

    enum class Qualification { TRIP, SUBSCRIPTION }

    enum class SubType { FACTURATION, LOOKING_FOR_AVAILABLE_SPOTS, STOLEN_BIKE, RENEWAL }

    enum class Resolution {
        ALL_STATIONS_ARE_FULL,
        BREAKING_AND_ENTERING,
        EMPTY,
        REMAINING_SLOTS_IN_NEAR_STAT,
        ROBBERY,
        SETTLE_PAYMENT,
        SETTLE_PAYMENT_KO,
        STATION_NOT_FULL,
        THEFT,
        TRIP_BILLING_NO_ANOMALIES,
        CUSTOMER_IN_TACIT_RENEWAL
    }

    enum class Status { SOLVED }

    enum class Subject {
        ALL_STATIONS_ARE_FULL,
        INCORRECT_TRIP_AMOUNT,
        STATION_NOT_FULL,
        VIA_GRANTED,
        VIA_NOT_GRANTED,
        RENEWAL
    }

    enum class ActionName { VIA, DEACTIVATION_OF_TACIT_RENEWAL }

    companion object {
        /**
         * Copied into origin on every instance, and every subclass's buildProcess sends it through
         * withOrigin.
         */
        const val ORIGIN = "APP"
    }
}
