/*
 * Builds the list use-case bundle by handing the trip-items, balance and transaction-list use
 * cases to the module singleton, then passing the result through InstanceFactory.checkNotNull.
 */
package com.telmerio.vls.app.selfcare.list;

import javax.inject.Provider;

import app.invoices.BalanceUseCase;
import app.invoices.ListUseCase;
import domain.selfcare.TripItemsUseCase;

public final class ListInteractorProvider implements Provider {
    public static SelfCareListUseCases provideListInteractor(TripItemsUseCase model, BalanceUseCase useCase, ListUseCase transactionsUseCase) {
        return providers.InstanceFactory.checkNotNull(SelfCareListModule.INSTANCE.provideUseCases(model, useCase, transactionsUseCase));
    }
}
