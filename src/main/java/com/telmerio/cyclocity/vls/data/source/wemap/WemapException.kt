/*
 * Closed set of failures, each wrapping its cause, so callers can match exhaustively.
 */
package com.telmerio.cyclocity.vls.data.source.wemap

sealed class WemapException(cause: Throwable) : Throwable(cause) {
    class CannotLoadNavigationInfo(cause: Throwable) : WemapException(cause)
    class BadItineraryObject(cause: Throwable) : WemapException(cause)
}
