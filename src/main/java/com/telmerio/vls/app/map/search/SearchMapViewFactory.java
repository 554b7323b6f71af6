package com.telmerio.vls.app.map.search;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Exposes the activity as the search map view.
 */
public final class SearchMapViewFactory implements Provider {
    public static SearchMapView get(SearchMapModule searchMapModule, SearchMapActivity searchMapActivity) {
        // Module result goes through Preconditions.d.
        return Preconditions.checkNotNullFromProvides(searchMapModule.provideView(searchMapActivity));
    }

    // Only the static method above is used.
    @Override
    public Object get() {
        throw new UnsupportedOperationException();
    }
}
