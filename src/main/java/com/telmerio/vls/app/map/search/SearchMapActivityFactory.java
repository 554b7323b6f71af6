package com.telmerio.vls.app.map.search;

import android.app.Activity;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Exposes the host Activity as a SearchMapActivity through the caster.
 */
public final class SearchMapActivityFactory implements Provider {
    public static SearchMapActivity get(Activity activity) {
        // The cast result passes through Preconditions.d.
        return Preconditions.checkNotNullFromProvides(SearchMapActivityCaster.INSTANCE.asSearchMapActivity(activity));
    }

    // Only the static method above is used.
    @Override
    public Object get() {
        throw new UnsupportedOperationException();
    }
}
