package com.telmerio.vls.app.map.search;

import javax.inject.Provider;

import app.booking.AccountIdsLoader;

import app.usecase.IdsUseCase;

import dagger.internal.Preconditions;

/**
 * Provides the IdsUseCase from the use case module, checked by Preconditions.d before returning.
 */
public final class SearchMapRepositoryFactory implements Provider {
    public static IdsUseCase get(AccountIdsLoader accountIdsLoader) {
        // The result passes through Preconditions.d before being returned.
        return Preconditions.checkNotNullFromProvides(SearchMapUseCaseModule.INSTANCE.provideIdsUseCase(accountIdsLoader));
    }

    // Only the static method above is used.
    @Override
    public Object get() {
        throw new UnsupportedOperationException();
    }
}
