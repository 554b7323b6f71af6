/*
 * Drives the station screen. It loads the account, the station and offers, and runs bookmark,
 * booking and release requests through the injected use cases, then maps each result or typed
 * exception to a StationView call. Each use-case chain shows progress on subscribe. Every chain is
 * observed on the SchedulerProvider's io scheduler and added to the dialogs CompositeDisposable.
 * The loaded output of loadStationUseCase is shared state: bookmark, booking and release inputs
 * all read the station from it, so they depend on loadStation having succeeded first. When booking
 * is activated, a one-second countdown keeps refreshing the view while any listed booking has not
 * yet ended.
 */
package com.telmerio.vls.app.station

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.telmerio.cyclocity.vls.core.domain.model.TransactionState
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.domain.model.bike.Bike
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.widget.reactivex.UserException
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException
import com.telmerio.cyclocity.vls.domain.map.exception.LocationException
import com.telmerio.cyclocity.vls.domain.rewards.RewardsException
import com.telmerio.vls.app.LifecycleEventHandlers
import app.extensions.addTo as disposeWith
import app.mvp.SchedulerProvider
import defect.callback.DefectCallback
import model.AdapterItem as ListItem
import app.bike.BikeItem
import app.bike.release.ReleaseBikeResponse as ReleaseBikeResponse2
import app.dallelio.ReleaseBike
import app.dallelio.DalleLio
import app.dallelio.BookingUseCase
import app.dallelio.BookmarkUseCase
import offer.OfferQuery
import dateutil.compareToCalendar
import dateutil.currentCalendar
import app.behavior.AppBehavior
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * openDataStation fixes which station this presenter serves: its id is matched against the
 * account's saved stations, and it is passed to station loading and release.
 */
class StationPresenter @Inject constructor(
    val view: StationView,
    val useCases: StationUseCases,
    val openDataStation: OpenDataStation,
    private val behavior: AppBehavior,

    private val schedulers: SchedulerProvider,

    private val logger: DefectCallback
) : StationContract, LifecycleEventHandlers {

    /**
     * Every subscription below, including the countdown, is added here through the disposeWith
     * alias of addTo, so disposing or clearing it cancels all in-flight work.
     */
    override val dialogs = CompositeDisposable()
    /**
     * Overrides the map from LifecycleEventHandlers; LinkedHashMap keeps keys in insertion order.
     */
    override val disposableGroups: MutableMap<Any, CompositeDisposable> = LinkedHashMap()
    /**
     * Separate handle for the current countdown so it can be replaced or stopped on its own; the
     * same disposable also sits in dialogs.
     */
    private var countdownDisposable: Disposable? = null

    override fun onLifecycleEvent(source: LifecycleOwner, event: Lifecycle.Event) {
        // Inherited lifecycle handling runs first; only ON_DESTROY additionally calls onStop(),
        // and every other event gets nothing extra.
        super<LifecycleEventHandlers>.onLifecycleEvent(source, event)
        when (event) {
            Lifecycle.Event.ON_DESTROY -> onStop()
            else -> {
            }
        }
    }

    override fun refreshStation() {
        view.showFavoriteStation(openDataStation)
    }

    /**
     * Returns the bookmark use case's selection flag, which onAccountLoaded sets from the
     * account's saved stations, so the answer follows the last account loaded.
     */
    override fun canBook(): Boolean {
        return useCases.bookmarkUseCase.isSelected
    }

    private fun onBookError(e: Throwable) {
        // The account output is read before dispatch, but only the InvalidPayment branch uses it.
        val account = useCases.accountUseCase.output
        // Branches are ordered type checks; any exception not matched falls through to the generic
        // booking error.
        when (e) {
            is AccountsException.Unauthenticated ->
                view.showLoginRequired()

            is RewardsException.Insufficient -> view.showInsufficientRewards()
            is RewardsException.NotConfigured -> view.showRewardsNotConfigured()

            is AccountsException.Locked ->
                view.showAccountLocked()

            is AccountsException.InvalidPayment -> view.showInvalidPayment(account)

            is AccountsException.NoSubscription ->
                view.showSubscriptionRequired()

            is UserException.Cancelled ->
                view.showBookingCancelled()

            else ->
                view.showBookError(e)
        }
    }

    private fun onBookmarkError(e: Throwable) {
        // Only an unauthenticated user gets a dedicated prompt; every other bookmark failure keeps
        // the user on the screen with the error.
        when (e) {
            is AccountsException.Unauthenticated -> view.showBookmarkLoginRequired()
            else -> view.showErrorAndStay(e)
        }
    }

    private fun onAccountLoaded(account: Account) {
        // Example: if account.stations contains this station's id, the bookmark is marked
        // selected; otherwise it is cleared, overwriting any earlier value.
        useCases.bookmarkUseCase.isSelected = account.stations.contains(openDataStation.id)
        view.showAccount(account)
    }

    private fun onOfferLoaded(offer: Offer) {
        // Only offers whose isSimpleTypeValue is true are shown; any other offer is treated as no
        // offer.
        if (offer.isSimpleTypeValue) {
            view.showOffer(offer)
        } else {
            view.showNoOffer()
        }
    }

    private fun onStationLoaded(output: DalleLio.Output) {
        view.showStation(output)
        // The countdown only runs when the contract enables booking; otherwise a countdown left
        // over from an earlier load is stopped.
        if (behavior.contract.features.isBookingActivated) {
            startCountdown(output.bikes)
        } else {
            stopCountdown()
        }
    }

    private fun onReleaseResult(bike: Bike, input: ReleaseBike.Input, response: ReleaseBikeResponse2) {
        // On OK the release progress is left to the success screen; every other state hides the
        // progress first and then shows that state.
        when (response.transactionState) {
            TransactionState.OK ->
                view.showReleaseSuccess(bike, input.station)

            else -> {
                view.hideReleaseProgress()
                view.showTransactionError(response.transactionState)
            }
        }
    }

    private fun onReleaseError(e: Throwable) {
        // Progress is hidden for every error before branching.
        view.hideReleaseProgress()
        // A missing subscription is not shown as an error: it falls back to loadOfferFromContract,
        // so the user sees the contract's default short-term offer or no offer.
        when (e) {
            is AccountsException.Unauthenticated ->
                view.showLoginRequiredRelease()

            is AccountsException.Locked ->
                view.showAccountLocked()

            is AccountsException.InvalidPayment ->
                view.showInvalidPayment(useCases.accountUseCase.output)

            is AccountsException.NoSubscription ->
                loadOfferFromContract()

            is LocationException.GPSDisabled ->
                view.showGpsDisabled()

            is LocationException.Proximity ->
                view.showProximityError()

            is LocationException.Unavailable ->
                view.showLocationUnavailable()

            is UserException.Cancelled ->
                view.showReleaseCancelled()

            else ->
                view.showReleaseError(e)
        }
    }

    // True while at least one bike item has a booking that ends after now
    private fun hasUpcomingItem(items: List<ListItem>, l: Long?): Boolean {
        // now is taken once per call, so on each tick all items are compared against the same
        // instant.
        val now = currentCalendar()
        return items.any { item ->
            if (item is BikeItem) {
                // A null booking or endTime yields false; otherwise compareToCalendar must return
                // a positive value for the item to count.
                item.booking?.endTime?.compareToCalendar(now)?.let { it > 0 } ?: false
            } else {
                false
            }
        }
    }

    /**
     * Returns the validity of the session use case's state; onStart branches on it.
     */
    private fun isStationFavorite() = useCases.sessionUseCase.state.valid

    /**
     * Loads the offer configured in the contract, or shows that there is no offer
     */
    fun loadOfferFromContract() {
        // Example: a defaultShortTermOfferId of 42 calls loadOffer(42); a null id shows no offer
        // at once.
        behavior.contract.features.defaultShortTermOfferId?.let { loadOffer(it) } ?: view.showNoOffer()
    }

    override fun onStart() {
        // The header comes from openDataStation alone, so it appears before any request completes.
        view.showStationHeader(openDataStation)

        // With a valid session only the account is loaded, which sets the bookmark flag; without
        // one, the options menu is rebuilt and the station itself is loaded.
        if (isStationFavorite()) {
            loadStationData()
        } else {
            view.invalidateOptionsMenu()
            loadStation()
        }
    }

    fun loadStationData() {
        // Loading shows on subscribe and is hidden by doFinally on success, error or disposal.
        val disposable = useCases.accountUseCase.execute()
            .observeOn(schedulers.ioScheduler)
            .doOnSubscribe { onLoadDataStarted() }
            .doFinally { view.hideLoading() }
            .subscribe(this::onAccountLoaded, view::showErrorAndStay)

        disposable.disposeWith(dialogs)
    }

    override fun toggleBookmark(add: Boolean) {
        // The bookmark input needs the loaded station, so the call does nothing until loadStation
        // has produced output.
        if (!useCases.loadStationUseCase.hasOutput()) {
            return
        }

        val input = BookmarkUseCase.Input(useCases.loadStationUseCase.output.station, add)

        // Success only hides the bookmark progress; the selection flag is not changed here.
        val disposable = useCases.bookmarkUseCase.execute(input)
            .observeOn(schedulers.ioScheduler)
            .doOnSubscribe { onBookmarkStarted() }
            .doFinally { view.hideLoading() }
            .subscribe({ view.hideBookmarkProgress() }, this::onBookmarkError)

        disposable.disposeWith(dialogs)
    }

    fun loadOffer(offerId: Long) {
        val input = OfferQuery.OfferInput(offerId = offerId, refresh = true)

        // Any offer error is shown as no offer, never as an error message.
        useCases.offerUseCase.execute(input)
            .observeOn(schedulers.ioScheduler)
            .doOnSubscribe { onOfferStarted() }
            .doFinally { onOfferTerminated() }
            .subscribe(this@StationPresenter::onOfferLoaded) { view.showNoOffer() }.disposeWith(dialogs)
    }

    override fun releaseBike(bike: Bike) {
        // Expects loadStation to have produced output, since the station is read from it directly.
        // The trailing lambda lets the use case ask the view to pick a subscription against the
        // offers, subscribed on the io scheduler.
        val input = ReleaseBike.Input(
            bike,
            view.getUserLocation(),
            useCases.loadStationUseCase.output.station,
            openDataStation
        ) { subscriptions, offers ->
            Observable.just(subscriptions)
                .subscribeOn(schedulers.ioScheduler)
                .flatMap { view.matchSubscriptions(it, offers) }
        }

        // Side effects run before the subscriber: doOnNext logs each response before
        // onReleaseResult, doOnError logs before onReleaseError, and disposing an unfinished
        // release hides the progress.
        useCases.releaseBikeUseCase.execute(input)
            .observeOn(schedulers.ioScheduler)
            .doOnSubscribe { onReleaseStarted(bike, input) }
            .doOnDispose(view::hideReleaseProgress)
            .doOnNext { onReleaseSucceeded(bike, it) }
            .doOnError { onReleaseFailed(bike, it) }
            .subscribe(
                { onReleaseResult(bike, input, it) },
                { onReleaseError(it) }
            )
            .disposeWith(dialogs)
    }

    override fun loadStation() {
        useCases.loadStationUseCase.execute(openDataStation)
            .observeOn(schedulers.ioScheduler)
            .doOnSubscribe { onStationStarted() }
            .subscribe(this::onStationLoaded, view::showLoadStationError)
            .disposeWith(dialogs)
    }

    fun startCountdown(items: List<ListItem>) {
        // Disposing the previous countdown first keeps only one timer running per presenter.
        countdownDisposable?.dispose()
        // timer(1s).repeat() ticks about once a second. takeWhile ends the stream at the first
        // tick where no item in the captured list has a booking ending after now; for example, one
        // booking ending in 90 seconds gives roughly 90 ticks. doFinally then refreshes the view
        // one last time.
        countdownDisposable = Observable.timer(1, TimeUnit.SECONDS)
            .repeat()
            .takeWhile { hasUpcomingItem(items, it) }
            .observeOn(schedulers.ioScheduler)
            .doFinally { view.refreshCountdown() }
            .subscribe(
                { onCountdownTick() },
                { view.showErrorAndStay(it) }
            )
            .disposeWith(dialogs)
    }

    fun stopCountdown() {
        // With no countdown running, this only leaves the field null.
        countdownDisposable?.dispose()
        countdownDisposable = null
    }

    override fun bookBike(bike: Bike) {
        // Like release, this reads the loaded station output directly. Both callbacks defer to the
        // view on the io scheduler: one confirms there are enough rewards for the configuration,
        // the other chooses a matching subscription.
        val input = BookingUseCase.Input(
            station = useCases.loadStationUseCase.output.station,
            bike = bike,
            observeSufficientRewards = { configuration ->
                Observable.just(configuration).subscribeOn(schedulers.ioScheduler)
                    .flatMap { view.checkRewardsForBook(it) }
            },
            getSubscription = { subscriptions, offers ->
                Observable.just(subscriptions)
                    .subscribeOn(schedulers.ioScheduler)
                    .flatMap { view.matchSubscriptions(it, offers) }
            }
        )

        // Each booking emission is passed to onDefectCreated before showBookingSuccess, and each
        // error is logged before onBookError maps it; booking progress hides on any termination or
        // disposal.
        useCases.bookBikeUseCase.execute(input)
            .observeOn(schedulers.ioScheduler)
            .doOnSubscribe { onBookStarted() }
            .doFinally { view.hideBookingProgress() }
            .doOnNext { logger.onDefectCreated(it) }
            .doOnError { logger.onError(it) }
            .subscribe(view::showBookingSuccess, this::onBookError)
            .disposeWith(dialogs)
    }

    private fun onLoadDataStarted() {
        view.showLoading()
    }

    private fun onBookmarkStarted() {
        view.showLoading()
    }

    private fun onOfferStarted() {
        view.showProgress()
    }

    private fun onOfferTerminated() {
        view.hideLoading()
    }

    private fun onStationStarted() {
        view.showProgress()
    }

    private fun onBookStarted() {
        view.showBookingProgress()
    }

    private fun onReleaseStarted(bike: Bike, input: ReleaseBike.Input) {
        view.showReleaseProgress(bike, input.station)
    }

    /**
     * Runs from doOnNext for every release response, whatever its transaction state.
     */
    private fun onReleaseSucceeded(bike: Bike, response: ReleaseBikeResponse2) {
        logger.onBikeDefectCreated(bike, response)
    }

    private fun onReleaseFailed(bike: Bike, error: Throwable) {
        logger.onBikeDefectError(bike, error)
    }

    /**
     * Each tick refreshes the view; the final refresh comes from doFinally in startCountdown.
     */
    private fun onCountdownTick() {
        view.refreshCountdown()
    }
}
