/*
 * Defines the station screen the presenter drives. It is mostly show and hide calls that the
 * presenter invokes as each request starts, succeeds or fails. Three methods return Observables
 * that the presenter folds into use-case inputs: user location for release, subscription matching
 * for release and booking, and a rewards check for booking.
 */
package com.telmerio.vls.app.station

import com.telmerio.cyclocity.vls.core.domain.model.TransactionState
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.domain.model.bike.Bike
import model.Location
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.station.Station
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import com.telmerio.cyclocity.vls.domain.model.rewards.Configuration
import app.mvp.PresenterOwner
import booking.Booking as Booking2
import app.dallelio.DalleLio
import io.reactivex.rxjava3.core.Observable

interface StationView : PresenterOwner<StationContract> {
    fun showSubscriptionRequired()
    fun showBookingSuccess(booking: Booking2)
    fun showLoadStationError(e: Throwable)
    fun showOffer(offer: Offer)
    fun showBookingProgress()
    fun showReleaseError(e: Throwable)
    fun showAccountLocked()
    fun showBookError(e: Throwable)
    fun showReleaseSuccess(bike: Bike, station: Station)
    fun hideReleaseProgress()
    fun refreshCountdown()
    fun showReleaseProgress(bike: Bike, station: Station)
    fun showRewardsNotConfigured()
    fun showInsufficientRewards()
    fun showStation(output: DalleLio.Output)
    fun hideLoading()
    fun showAccount(account: Account)
    fun showLoginRequired()
    fun showLoading()
    fun showErrorAndStay(throwable: Throwable)
    fun showBookmarkLoginRequired()
    fun showStationHeader(openDataStation: OpenDataStation)
    /**
     * Called from inside the release and booking inputs; the returned Observable supplies the
     * subscription the use case continues with.
     */
    fun matchSubscriptions(subscriptions: List<Subscription>, offers: List<Offer>): Observable<Subscription>
    /**
     * Called by bookBike's observeSufficientRewards with a rewards Configuration; the Boolean it
     * emits is handed back to the booking use case.
     */
    fun checkRewardsForBook(configuration: Configuration): Observable<Boolean>
    fun showInvalidPayment(account: Account)
    fun hideBookmarkProgress()
    fun showFavoriteStation(openDataStation: OpenDataStation)
    fun showGpsDisabled()
    fun showLoginRequiredRelease()
    fun showNoOffer()
    /**
     * Takes a nullable state; onReleaseResult passes whichever non-OK state the response carries.
     */
    fun showTransactionError(transactionState: TransactionState?)
    /**
     * Placed into ReleaseBike.Input without being subscribed by the presenter.
     */
    fun getUserLocation(): Observable<Location>
    fun showReleaseCancelled()
    fun showProgress()
    fun showLocationUnavailable()
    fun hideBookingProgress()
    fun showProximityError()
    fun showBookingCancelled()
    fun invalidateOptionsMenu()
}
