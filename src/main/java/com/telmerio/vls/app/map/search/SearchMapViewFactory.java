package com.telmerio.vls.app.map.search;

import javax.inject.Provider;

import tm.b_2;

/**
 * Exposes the activity as the search map view.
 */
public final class SearchMapViewFactory implements Provider {
    public static SearchMapView get(SearchMapModule searchMapModule, SearchMapActivity searchMapActivity) {
        // Module result goes through b_2.d.
        return b_2.d(searchMapModule.provideView(searchMapActivity));
    }

    // Only the static method above is used.
    @Override
    public Object get() {
        throw new UnsupportedOperationException();
    }
}
