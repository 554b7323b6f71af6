/*
 * Creates a ListUseCase on each get() call by taking a fresh builder from builderProvider and
 * passing it through provideListUseCase to the module singleton.
 */
package com.telmerio.vls.app.selfcare.list;

import javax.inject.Provider;

import app.invoices.ListUseCase;

public final class ListUseCaseProvider implements Provider {
    private final Provider<ListUseCase.ListUseCaseBuilder> builderProvider;

    public ListUseCaseProvider(Provider<ListUseCase.ListUseCaseBuilder> builderProvider) {
        this.builderProvider = builderProvider;
    }

    @Override
    public ListUseCase get() {
        return provideListUseCase(builderProvider.get());
    }

    public static ListUseCase provideListUseCase(ListUseCase.ListUseCaseBuilder builder) {
        // Dagger's check throws if the module returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(SelfCareListModule.INSTANCE.provideLoadTransactions(builder));
    }
}
