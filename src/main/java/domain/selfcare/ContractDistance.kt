/*
 * Read-only view over a contract's distances; each property reads the contract's features on every
 * access.
 */
package domain.selfcare

import ia.Contract

/**
 * The distances (in metres) the self-care station search reads from a contract, under the names it
 * uses: within [walking] threshold the user stands at a station (the contract's bike-release
 * distance); alternative stations lie within [maxDistance] of a full one (the contract's station
 * search distance).
 */
class ContractDistance(private val contract: Contract) {

    /**
     * A new Walking is built per read, from the same distances.releaseBike value that
     * ContractDetails.proximity reports as releaseBikeDistance.
     */
    val walking: Walking
        get() = Walking(contract.features.distances.releaseBike)

    val maxDistance: Int
        get() = contract.features.stationSearchDistance

    class Walking(val threshold: Int)
}

/**
 * Each access wraps the contract in a new ContractDistance; nothing is cached.
 */
val Contract.distance: ContractDistance
    get() = ContractDistance(this)
