/*
 * Wires the station screen's views, adapter and menu to its StationContract presenter, and turns
 * the presenter's callbacks into views, dialogs and results for the map. onCreate builds the
 * binding and the bike list, then binds the presenter. The presenter's showAccount refreshes the
 * menu and asks for the station, whose answer fills the counts and the list. Booking, release and
 * bookmark requests go from the list and menu to the presenter, which answers through the show and
 * hide methods below. Dialogs that send the rider elsewhere set RESULT_OK with a flag and finish.
 */
package com.telmerio.vls.app.station

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.behavior.AppBehavior
import app.bike.BikeItem
import app.booking.dialog.BookingNoRewardsDialog
import app.booking.dialog.BookingRewardsDialog
import app.booking.dialog.FreeBikeDialog
import app.booking.dialog.LockedAccountDialog
import app.booking.dialog.SuccessDialog
import app.dallelio.DalleLio
import app.extensions.getSubscription
import app.extensions.isLocationServiceEnabled
import app.extensions.putShowMyLocation
import app.extensions.putShowOffers
import app.ui.payment.PaymentInfoDialog
import booking.Booking
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.cyclocity.vls.core.domain.model.TransactionState
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.domain.model.bike.Bike
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.station.Station
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import com.telmerio.cyclocity.vls.core.widget.reactivex.clickObservable
import com.telmerio.cyclocity.vls.domain.map.exception.LocationException
import com.telmerio.cyclocity.vls.domain.model.rewards.Configuration
import com.telmerio.vls.app.dialogs.UserEvent
import com.telmerio.vls.app.permissions.PermissionChecker
import com.telmerio.vls.app.signin.SignInDialog
import com.telmerio.vls.app.station.adapter.BikesAdapter
import com.telmerio.vls.app.station.dialog.SelectSubscriptionDialog
import com.telmerio.vls.databinding.ActivityStationBinding
import com.telmerio.vls.luxembourg.R
import dialogs.DefaultOfferDialog
import dialogs.LocateMeDialog
import dialogs.NoSubscriptionDialog
import io.reactivex.rxjava3.core.Observable
import map.FusedLocationSource
import model.Location
import javax.inject.Inject

/**
 * The station screen, opened from the map's station marker (MapFragment.showStationDetails) with
 * the station as its extra: the station's bikes from the server, a bike booked from its row menu
 * or released by a tap on its row, and the station added to or removed from the favourites from
 * the options menu. Results go back to the map (show my location, show offers).
 */
class StationActivity : StationBaseActivity(), StationView {

    @Inject
    lateinit var behavior: AppBehavior

    @Inject
    lateinit var mPermissionChecker: PermissionChecker

    @Inject
    lateinit var myLocationSource: FusedLocationSource

    @Inject
    override lateinit var presenter: StationContract

    private lateinit var binding: ActivityStationBinding
    private lateinit var adapter: BikesAdapter

    override fun requiresLogin(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding, true)

        adapter = BikesAdapter(behavior)
        // A tap releases the bike of a bike row, and taps on any other kind of row do nothing.
        adapter.setItemClickListener { _, item, _ -> if (item is BikeItem) presenter.releaseBike(item.bike) }
        // Returns true only for the book action on a bike row, so every other menu item reports
        // itself unhandled.
        adapter.setMenuItemClickListener { menuItem, item ->
            if (menuItem.itemId == R.id.bookBike && item is BikeItem) {
                presenter.bookBike(item.bike)
                true
            } else false
        }
        binding.bikesRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.bikesRecyclerView.adapter = adapter

        // Bound last, because presenter callbacks write into binding and the adapter, so both must
        // already exist.
        bindPresenter(presenter, this)
    }

    override fun onPrepare(extras: Bundle?) {
    }

    /**
     * Finishing without setResult gives the map RESULT_CANCELED, so it shows neither location nor
     * offers.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_detail_park, menu)
        // The shared menu's itinerary action is hidden on this screen.
        menu.findItem(R.id.action_itinerary).isVisible = false
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The favourite item follows the bookmark state of the loaded account.
        val bookmarked = presenter.canBook()
        menu.findItem(R.id.action_favorite).apply {
            isChecked = bookmarked
            setIcon(if (bookmarked) R.drawable.ic_favorite_moins else R.drawable.ic_favorite_plus)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_favorite) {
            // Checked means bookmarked, so the request asks for the opposite, and a checked item
            // sends false. The item is not toggled here; it changes when the presenter's answer
            // refreshes the menu.
            presenter.toggleBookmark(!item.isChecked)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    // Station

    override fun showStationHeader(openDataStation: OpenDataStation) {
        binding.stationNameTextView.text = openDataStation.name
        binding.stationNumberTextView.text = openDataStation.id.toString()
        binding.address.text = openDataStation.address
        binding.banking.visibility = if (openDataStation.isBanking) View.VISIBLE else View.GONE
        binding.bonus.visibility = if (openDataStation.isBonus) View.VISIBLE else View.GONE
        // The icon is always the same, and only its enabled state follows whether the station is
        // open.
        binding.stationStateImageView.setImageResource(R.drawable.ic_station)
        binding.stationStateImageView.isEnabled = openDataStation.isOpen
    }

    override fun showFavoriteStation(openDataStation: OpenDataStation) {
        showStationHeader(openDataStation)
        invalidateOptionsMenu()
    }

    override fun showAccount(account: Account) {
        // The account decides the bookmark state; the station's bikes are loaded next.
        invalidateOptionsMenu()
        presenter.loadStation()
    }

    override fun showStation(output: DalleLio.Output) {
        // Counts come from the station's main availabilities, and the overflow stand count is
        // written even while its layout is hidden.
        val bikes = output.station.availabilities.main.bikes
        binding.bikesTextView.text = bikes.mechanical.toString()
        binding.bikesElectricalsTextView.text = bikes.electricalInternalBattery.toString()
        binding.bikesElectricalsRemovableBatteryTextView.text = bikes.electricalRemovableBattery.toString()
        binding.placesTextView.text = output.station.availabilities.main.stands.toString()
        binding.placesOverflowLayout.visibility = if (output.station.hasOverflow) View.VISIBLE else View.GONE
        binding.placesOverflowTextView.text = output.station.availabilities.overflow.stands.toString()
        // setItems replaces the rows and the booked rows are refreshed. The loading bar then
        // switches to its empty state when the station has no bikes.
        adapter.setItems(output.bikes)
        adapter.notifyBookedBikesChanged()
        binding.loadingBar.showEmptyState(output.bikes.isEmpty())
    }

    override fun showProgress() {
        binding.loadingBar.showLoading()
    }

    override fun showLoadStationError(e: Throwable) {
        binding.loadingBar.showException(e)
    }

    override fun showErrorAndStay(throwable: Throwable) {
        showErrorMessage(throwable)
    }

    /**
     * Only booked rows are redrawn, so their countdown moves on without rebuilding the list.
     */
    override fun refreshCountdown() {
        adapter.notifyBookedBikesChanged()
    }

    // Booking

    override fun showBookingProgress() {
        showProgressDialog(getString(R.string.booking_bike_in_progress, getString(R.string.product_name)))
    }

    override fun hideBookingProgress() {
        hideLoading()
    }

    override fun showBookingSuccess(booking: Booking) {
        SuccessDialog(this, getString(R.string.booked_by_me, getString(R.string.product_name))).show()
        // Reloaded so the list shows the bike as booked.
        presenter.loadStation()
    }

    override fun showBookError(e: Throwable) {
        showErrorMessage(e)
    }

    /**
     * A cancelled booking leaves the screen as it was.
     */
    override fun showBookingCancelled() {
    }

    override fun checkRewardsForBook(configuration: Configuration): Observable<Boolean> {
        // The dialog is shown at once, and only an OK click is mapped, always to true, so this
        // code never emits false.
        return BookingRewardsDialog(this, configuration, behavior.contract.features)
            .also { it.show() }
            .clickObservable(VLSDialog.Action.OK)
            .map { true }
    }

    override fun showRewardsNotConfigured() {
        // Missing configuration and too few rewards both show this same dialog.
        BookingNoRewardsDialog(this).show()
    }

    override fun showInsufficientRewards() {
        BookingNoRewardsDialog(this).show()
    }

    // Release

    override fun showReleaseProgress(bike: Bike, station: Station) {
        // The progress message names the number of the bike being released.
        showProgressDialog(getString(R.string.bike_number, bike.number))
    }

    override fun hideReleaseProgress() {
        hideLoading()
    }

    override fun showReleaseSuccess(bike: Bike, station: Station) {
        // Hides the release progress first. showNow below attaches the dialog synchronously, so
        // showBikeStatus runs on an attached fragment.
        hideLoading()
        // The dialog counts down, then opens the map.
        FreeBikeDialog().apply { showNow(supportFragmentManager, null) }.showBikeStatus(bike)
    }

    override fun showTransactionError(transactionState: TransactionState?) {
        // Every such failure gives the same no-release message, whatever the transaction state.
        showErrorMessage(Exception(getString(R.string.error_no_release_bike)))
    }

    override fun showReleaseError(e: Throwable) {
        showErrorMessage(e)
    }

    override fun showReleaseCancelled() {
    }

    /**
     * Asks for location permission once, then checks the location service before the permission.
     * With GPS off the result is GPSDisabled even when permission was granted, and with permission
     * refused it is Unavailable. Otherwise one location request runs on the main executor, and its
     * latitude and longitude become a model Location.
     */
    override fun getUserLocation(): Observable<Location> {
        return Observable.create<Boolean> { emitter ->
            mPermissionChecker.requestLocationPermissions(this, null, null) { granted ->
                emitter.onNext(granted)
                emitter.onComplete()
            }
        }.flatMap { granted ->
            when {
                !isLocationServiceEnabled() -> Observable.error(LocationException.GPSDisabled())
                !granted -> Observable.error(LocationException.Unavailable())
                else -> myLocationSource.requestLocation(ContextCompat.getMainExecutor(this))
                    .map { Location(it.latitude, it.longitude) }
            }
        }
    }

    override fun showGpsDisabled() {
        // GPS off and being too far both offer the locate-me dialog under the free-bike event.
        showLocateMe(UserEvent.FREE_BIKE)
    }

    override fun showProximityError() {
        showLocateMe(UserEvent.FREE_BIKE)
    }

    override fun showLocationUnavailable() {
        // Shown as a plain error message, with no dialog offering a choice.
        showErrorMessage(LocationException.Unavailable())
    }

    /** Only OK answers: the map then shows the user's location and this screen closes. */
    private fun showLocateMe(event: UserEvent) {
        LocateMeDialog(this, event, behavior).apply {
            setResultListener { action, _ ->
                if (action == VLSDialog.Action.OK) {
                    setResult(Activity.RESULT_OK, Intent().putShowMyLocation(true))
                    finish()
                }
            }
        }.show()
    }

    // Account and subscription

    override fun showLoginRequired() {
        // The event tells the sign-in dialog which action needed a login: booking here, release
        // and favourites below.
        SignInDialog(this, false, UserEvent.BOOK_BIKE, accountManager, behavior).show()
    }

    override fun showLoginRequiredRelease() {
        SignInDialog(this, false, UserEvent.FREE_BIKE, accountManager, behavior).show()
    }

    override fun showBookmarkLoginRequired() {
        SignInDialog(this, false, UserEvent.ADD_STATION_TO_FAVORITE, accountManager, behavior).show()
    }

    override fun hideBookmarkProgress() {
        // Rebuilding the menu reads the bookmark state again, so the icon shows the result of the
        // toggle.
        invalidateOptionsMenu()
    }

    override fun showAccountLocked() {
        LockedAccountDialog(this).show()
    }

    override fun showInvalidPayment(account: Account) {
        PaymentInfoDialog(this, account).show()
    }

    override fun showSubscriptionRequired() {
        // A missing subscription for booking and a missing offer for release share one dialog and
        // differ only by event.
        showNoSubscription(UserEvent.BOOK_BIKE)
    }

    override fun showNoOffer() {
        showNoSubscription(UserEvent.FREE_BIKE)
    }

    override fun showOffer(offer: Offer) {
        DefaultOfferDialog(this, offer).show()
    }

    /** OK sends the rider to the offers, through the map. */
    private fun showNoSubscription(event: UserEvent) {
        NoSubscriptionDialog(this, event).apply {
            setResultListener { action, _ ->
                if (action == VLSDialog.Action.OK) {
                    // RESULT_OK with the offers flag, followed by finish, hands the rider back to
                    // the map.
                    setResult(Activity.RESULT_OK, Intent().putShowOffers(true))
                    finish()
                }
            }
        }.show()
    }

    override fun matchSubscriptions(subscriptions: List<Subscription>, offers: List<Offer>): Observable<Subscription> {
        // The dialog is shown at once, and the Intent from a SELECT click becomes the emitted
        // Subscription through getSubscription.
        return SelectSubscriptionDialog(this, subscriptions, offers)
            .also { it.show() }
            .clickObservable(VLSDialog.Action.SELECT)
            .map(Intent::getSubscription)
    }
}
