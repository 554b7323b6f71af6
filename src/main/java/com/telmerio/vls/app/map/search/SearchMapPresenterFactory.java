package com.telmerio.vls.app.map.search;

import javax.inject.Provider;

import tm.b_2;

/**
 * Binds the concrete search presenter to its contract.
 */
public final class SearchMapPresenterFactory implements Provider {
    public static SearchMapPresenterContract get(SearchMapModule searchMapModule, SearchMapPresenter searchMapPresenter) {
        // Module result goes through b_2.d.
        return b_2.d(searchMapModule.providePresenter(searchMapPresenter));
    }

    // Only the static method above is used.
    @Override
    public Object get() {
        throw new UnsupportedOperationException();
    }
}
