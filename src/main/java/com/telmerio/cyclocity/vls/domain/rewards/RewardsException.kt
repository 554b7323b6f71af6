/*
 * Sealed, so callers can branch exhaustively on the two refusals; neither carries any data.
 */
package com.telmerio.cyclocity.vls.domain.rewards

/**
 * Why a booking paid with rewards is refused (BookingUseCase, StationPresenter.onBookError): no
 * enabled BIKE_BOOKING configuration, or a balance below its cost.
 */
sealed class RewardsException : Throwable() {
    class NotConfigured : RewardsException()
    class Insufficient : RewardsException()
}
