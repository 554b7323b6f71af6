/*
 * Groups the six use cases of the offers screen under one interface, so they can be supplied
 * together as a single dependency.
 */
package app.offers3

import app.accounts.GetAccount
import app.subscriptions3.AlertsByAccount
import app.subscriptions3.AllItemsSource
import app.subscriptions3.OffersByGroup
import app.subscriptions3.OffersByGroupAndAccount
import app.subscriptions3.OffersBySubscription

interface OffersUseCases {

    val alerts: AlertsByAccount

    val bikeModels: AllItemsSource

    val account: GetAccount

    val eligibleOffers: OffersByGroupAndAccount

    val allOffersGroup: OffersByGroup

    val allOffers: OffersBySubscription
}
