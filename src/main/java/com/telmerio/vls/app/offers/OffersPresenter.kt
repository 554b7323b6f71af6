/*
 * Loads the offer list for the offers screen and pushes it to OffersView, together with alerts,
 * loading and error states. loadOffers chooses an offer source and an eligibility source according
 * to whether a session and a subscription are present. It then zips them with the cheapest
 * bike-model price, and applyEligibility merges the three into the list that is shown.
 * Subscriptions are collected in the dialogs CompositeDisposable, and lifecycle start and stop
 * events are routed to onStart and onStop.
 */
package com.telmerio.vls.app.offers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import app.accounts.GetAccount
import app.bike.BikeModel
import app.extensions.addTo
import com.telmerio.cyclocity.vls.core.domain.model.account.Alert
import app.mapper4.DomainMapper
import app.mvp.SchedulerProvider
import app.mvp.SessionView
import app.subscriptions3.AlertsByAccount
import app.subscriptions3.OffersByGroup
import app.subscriptions3.OffersByGroupAndAccount
import app.subscriptions3.OffersBySubscription
import domain.account.EligibleOffer
import app.offers3.OffersPresenterContract
import app.offers3.OffersUseCases
import app.offers3.OffersView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.UUID
import javax.inject.Inject

class OffersPresenter @Inject constructor(
    val view: OffersView,
    val useCases: OffersUseCases,
    private val accountManager: SessionView,
    private val schedulers: SchedulerProvider
) : OffersPresenterContract, LifecycleEventObserver {

    /**
     * Only start and stop events are acted on; every other lifecycle event is ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event) {
            Lifecycle.Event.ON_START    -> onStart()
            Lifecycle.Event.ON_STOP     -> onStop()
            else                        -> Unit
        }
    }

    /**
     * The alerts argument only places this step after onAlertsLoaded; the account is fetched by id
     * alone.
     */
    private fun fetchAccountOffers(
        accountId: UUID,
        alerts: List<Alert>
    ) : ObservableSource<Account> {
        return useCases.account.execute(GetAccount.Input(accountId))
    }

    /**
     * Reports account completion to the view as a side effect. Only completed accounts query
     * eligible offers; others emit one empty list, so the chain still reaches zip.
     */
    private fun fetchGroupOffers(
        accountId: UUID,
        groupsId: Long?,
        account: Account
    ) : ObservableSource<List<EligibleOffer>> {
        view.setAccountCompleted(account.isCompleted)
        return if(account.isCompleted) {
            return useCases.eligibleOffers.execute(OffersByGroupAndAccount.Input(accountId, groupsId))
        } else {
            Observable.just(listOf())
        }
    }

    /**
     * Linear scan for the lowest price, where strict comparison keeps the earliest of equal
     * prices: prices 3.0, 1.5, 1.5 return the second model. An empty list throws, and loadOffers
     * turns that into a price of 0.0 through onErrorReturnItem.
     */
    private fun findCheapestOffer(bikes: List<BikeModel>): BikeModel {
        val iterator = bikes.iterator()
        if (!iterator.hasNext()) throw NullPointerException()
        var min = iterator.next()
        if (!iterator.hasNext()) return min
        var minPrice = min.price
        do {
            val current = iterator.next()
            val currentPrice = current.price
            if (minPrice.compareTo(currentPrice) > 0) {
                min = current
                minPrice = currentPrice
            }
        } while (iterator.hasNext())
        return min
    }

    private fun getOfferPrice(c: BikeModel) = c.price

    /**
     * Returns the same list when there is nothing to add. Otherwise each offer takes the details
     * of the first eligibility entry with its id (null if none), and UB offers also get minUbPrice
     * added, so a UB offer at 10.0 with minUbPrice 2.5 becomes 12.5. Order and size are kept.
     */
    fun applyEligibility(offers: List<Offer>, eligibility: List<EligibleOffer>, minUbPrice: Double): List<Offer> {
        // Put eligibility on offers
        if (minUbPrice == 0.0 && eligibility.isEmpty()) return offers
        val updatedOfferList = ArrayList<Offer>(offers.size)
        offers.forEach { offer ->
            val eligibleOffer = eligibility.find { it.getOfferId() == offer.offerId }
            val updatedOffer = DomainMapper.withEligibilityDetails(offer, eligibleOffer?.getEligibilityDetails())
            if (updatedOffer.type == Offer.Type.UB) {
                updatedOfferList.add(DomainMapper.withNewPrice(updatedOffer, updatedOffer.price + minUbPrice))
            } else {
                updatedOfferList.add(updatedOffer)
            }
        }
        return updatedOfferList
    }

    /**
     * A session with a subscription uses that subscription's offers and no eligibility. A session
     * without a subscription loads alerts, then the account, then group eligibility. With no
     * session, group offers are used with no eligibility.
     */
    override fun loadOffers(subscription: Subscription?, groupOffersId: Long?) {
        val sessionId: UUID? = accountManager.sessionId
        val alertsSingle: Observable<List<EligibleOffer>>
        var groupsSingle: Observable<List<Offer>>
        if (sessionId != null) {
            if (subscription != null) {
                alertsSingle = Observable.just(listOf())
                groupsSingle = useCases.allOffers.execute(OffersBySubscription.Input(sessionId, subscription.id))
            } else {
                alertsSingle = useCases.alerts.execute(AlertsByAccount.Input(sessionId))
                    .observeOn(schedulers.ioScheduler)
                    .doOnSubscribe { onAlertsLoadStarted(it) }
                    .doOnNext { onAlertsLoaded(it) }
                    .concatMap { fetchAccountOffers(sessionId, it) }
                    .concatMap { fetchGroupOffers(sessionId, groupOffersId, it) }
                groupsSingle = useCases.allOffersGroup.execute(OffersByGroup.Input(groupOffersId))
            }
        } else {
            alertsSingle = Observable.just(listOf())
            groupsSingle = useCases.allOffersGroup.execute(OffersByGroup.Input(groupOffersId))
        }
        // zip pairs the n-th item of each source, so it emits only after all three have produced.
        // An error in the offer or eligibility source ends the chain in onLoadError, while a
        // failing bike-model source falls back to 0.0; the view callbacks run on
        // schedulers.ioScheduler.
        Observable.zip(
            groupsSingle,
            alertsSingle,
            useCases.bikeModels.execute().map { findCheapestOffer(it) }
                .map { getOfferPrice(it) }
                .onErrorReturnItem(0.0),
            this::applyEligibility
        )
            .observeOn(schedulers.ioScheduler)
            .doOnSubscribe { onLoadStarted(it) }
            .subscribe({ onOffersLoaded(it) }, { onLoadError(it) })
            .addTo(dialogs)
    }

    private fun onAlertsLoadStarted(disposable: Disposable?) {
        view.showLoading()
    }

    private fun onAlertsLoaded(alerts: List<Alert>) {
        view.showAlerts(alerts)
    }

    private fun onLoadStarted(disposable: Disposable?) {
        view.showLoading()
    }

    private fun onOffersLoaded(offers: List<Offer>) {
        view.showOffers(offers)
    }

    private fun onLoadError(throwable: Throwable) {
        view.showOffersError(throwable)
    }

    /**
     * Collects, through addTo, the subscriptions made in loadOffers.
     */
    override val dialogs: CompositeDisposable = CompositeDisposable()

    override fun onStart() {}
    /**
     * Delegates to the contract's default onStop.
     */
    override fun onStop() {
        super.onStop()
    }
}
