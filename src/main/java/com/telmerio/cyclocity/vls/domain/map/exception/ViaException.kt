/*
 * TransactionException exposes its required text as message, and StationNotFullViaException
 * carries a station number and the count of available stands.
 */
package com.telmerio.cyclocity.vls.domain.map.exception

sealed class ViaException : Throwable() {
    class TransactionException(override val message: String) : ViaException()
    class StationNotFullViaException(val stationNumber: Long, val availableStands: Int) : ViaException()
}
