/*
 * Overflow failure types; none of them passes a cause, so getCause returns null.
 */
package com.telmerio.cyclocity.vls.domain.map.exception

sealed class OverflowException(cause: Throwable? = null) : Throwable(cause) {
    class Disabled : OverflowException()
    class StationNotFull : OverflowException()
    class StandsUnavailable : OverflowException()
}
