package com.telmerio.vls.app.map.search;

import javax.inject.Provider;

import app.booking.AccountIdsLoader;

import app.usecase.IdsUseCase;

import tm.b_2;

/**
 * Provides the IdsUseCase from the use case module, checked by b_2.d before returning.
 */
public final class SearchMapRepositoryFactory implements Provider {
    public static IdsUseCase get(AccountIdsLoader accountIdsLoader) {
        // The result passes through b_2.d before being returned.
        return b_2.d(SearchMapUseCaseModule.INSTANCE.provideIdsUseCase(accountIdsLoader));
    }

    // Only the static method above is used.
    @Override
    public Object get() {
        throw new UnsupportedOperationException();
    }
}
