package com.telmerio.vls.app.map.search;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Binds the concrete search presenter to its contract.
 */
public final class SearchMapPresenterFactory implements Provider {
    public static SearchMapPresenterContract get(SearchMapModule searchMapModule, SearchMapPresenter searchMapPresenter) {
        // Module result goes through Preconditions.d.
        return Preconditions.checkNotNullFromProvides(searchMapModule.providePresenter(searchMapPresenter));
    }

    // Only the static method above is used.
    @Override
    public Object get() {
        throw new UnsupportedOperationException();
    }
}
