/*
 * Builds the offers screen's dependencies. Each provide method takes a concrete object and returns
 * it as the interface the screen expects. provideUseCases bundles the six use cases into one
 * OffersUseCases holder, so the presenter needs only that one object.
 */
package app.offers3

import app.accounts.GetAccount
import app.subscriptions3.AlertsByAccount
import app.subscriptions3.AllItemsSource
import app.subscriptions3.OffersByGroup
import app.subscriptions3.OffersByGroupAndAccount
import app.subscriptions3.OffersBySubscription
import com.telmerio.vls.app.offers.OffersFragment
import com.telmerio.vls.app.offers.OffersPresenter

class OffersModule {

    /**
     * A plain holder; every property is the object passed in, with no wrapping.
     */
    class OffersUseCasesImpl(
        override val allOffers: OffersBySubscription,
        override val alerts: AlertsByAccount,
        override val account: GetAccount,
        override val eligibleOffers: OffersByGroupAndAccount,
        override val allOffersGroup: OffersByGroup,
        override val bikeModels: AllItemsSource
    ) : OffersUseCases

    /**
     * The arguments are passed in the same order as the constructor's parameters, and each one is
     * typed differently, so a swap would not compile.
     */
    fun provideUseCases(
        getAllOffers: OffersBySubscription,
        getAlerts: AlertsByAccount,
        getAccount: GetAccount,
        getEligibleOffers: OffersByGroupAndAccount,
        getAllOffersGroup: OffersByGroup,
        getBikeModels: AllItemsSource
    ): OffersUseCases = OffersUseCasesImpl(
        getAllOffers,
        getAlerts,
        getAccount,
        getEligibleOffers,
        getAllOffersGroup,
        getBikeModels
    )

    /**
     * Hands out the same presenter instance under the OffersPresenterContract interface.
     */
    fun providePresenter(impl: OffersPresenter): OffersPresenterContract = impl

    /**
     * The fragment itself serves as the view, so the view lives only as long as the fragment.
     */
    fun provideView(fragment: OffersFragment): OffersView = fragment

    fun provideGetAllOffersGroup(impl: OffersByGroup.OffersByGroupImpl): OffersByGroup = impl

    fun provideGetEligibleOffers(impl: OffersByGroupAndAccount.OffersByGroupAndAccountImpl): OffersByGroupAndAccount = impl

    fun provideGetAllOffers(impl: OffersBySubscription.OffersBySubscriptionImpl): OffersBySubscription = impl

    fun provideGetAlerts(impl: AlertsByAccount.AlertsByAccountImpl): AlertsByAccount = impl

    fun provideGetBikeModels(impl: AllItemsSource.AllItemsSourceImpl): AllItemsSource = impl
}
