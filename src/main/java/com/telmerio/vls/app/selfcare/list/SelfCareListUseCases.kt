/*
 * Holds the two use cases the self-care list presenter needs: transactions and ongoing trips.
 */
package com.telmerio.vls.app.selfcare.list

import app.invoices.ListUseCase
import domain.selfcare.TripItemsUseCase

interface SelfCareListUseCases {
    val loadTransactions: ListUseCase
    val loadOngoingTrips: TripItemsUseCase
}
