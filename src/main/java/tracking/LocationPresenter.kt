/*
 * Holds the trip's end time, which syncLocations sets from the server's answer and isTripFinished
 * reads, while addLocation only forwards positions to the store. onServiceCreated runs the first
 * sync, and later syncs can only set the end time, never clear it.
 */
package tracking

import account4.AccountForm
import app.mvp.SchedulerProvider
import app.service.TripService
import io.reactivex.rxjava3.disposables.CompositeDisposable
import model.GpsLocation
import java.util.Date

/**
 * Records the rider's positions while a trip runs. A sync asks the server for the rider's ongoing
 * trips: once it has none, the trip counts as finished from that moment, and the service is told
 * to stop. Until a sync says so (or without a signed-in rider) the trip is taken as running.
 */
class LocationPresenter(
    private val view: LocationView,
    private val trips: TripService,
    private val account: AccountForm,
    private val store: GpsLocationStore,
    private val schedulers: SchedulerProvider
) {
    private val disposables = CompositeDisposable()
    /**
     * Null until a sync first sees no ongoing trip; set at most once, so later syncs never move
     * the end time.
     */
    private var finishedAt: Date? = null

    fun onServiceCreated() = syncLocations()

    fun addLocation(location: GpsLocation) = store.add(location)

    /**
     * A null end time gives false; otherwise a moment at or after it counts as finished: with an
     * end at 10:00:00, 10:00:00 gives true and 09:59:59 false.
     */
    fun isTripFinished(date: Date): Boolean = finishedAt?.let { !date.before(it) } ?: false

    fun syncLocations() {
        // the rider's session as it stands now (signed in or out since the service started)
        account.execute(AccountForm.Input(account.state))
        val accountId = account.state.accountId
        if (!account.state.valid || accountId == null) return
        // The answer is applied on the main scheduler. The null check below keeps the first end
        // time and calls stopLocationUpdates only once, and a failed request changes nothing.
        disposables.add(trips.getOnGoingTrips(accountId, true)
            .observeOn(schedulers.mainScheduler)
            .subscribe({ ongoing ->
                if (ongoing.isEmpty() && finishedAt == null) {
                    finishedAt = Date()
                    view.stopLocationUpdates()
                }
            }, { }))
    }

}
