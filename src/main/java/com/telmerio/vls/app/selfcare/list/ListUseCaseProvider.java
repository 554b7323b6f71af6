package com.telmerio.vls.app.selfcare.list;

import javax.inject.Provider;

import app.invoices.ListUseCase;

public final class ListUseCaseProvider implements Provider {
    /**
     * The value comes from the module and is never returned as null.
     */
    public static ListUseCase provideListUseCase(ListUseCase.Builder builder) {
        return providers.InstanceFactory.checkNotNull(SelfCareListModule.INSTANCE.provideLoadTransactions(builder));
    }
}
