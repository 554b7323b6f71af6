/*
 * Sealed CGV failure types. ScanFail always wraps a cause, ConnectionFail may wrap null, and the
 * others carry no cause.
 */
package com.telmerio.cyclocity.vls.domain.map.exception

sealed class CGVException(cause: Throwable? = null) : Throwable(cause) {
    class HardwareDisabled : CGVException()
    class ScanFail(cause: Throwable) : CGVException(cause)
    class ConnectionFail(cause: Throwable?) : CGVException(cause)
    class BikeInvalid : CGVException()
    class TokenInvalid : CGVException()
}
