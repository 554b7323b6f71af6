/*
 * Supplies the NavigationViewContract by passing the NavigationFragment to the module.
 */
package com.telmerio.vls.app.navigation;

import javax.inject.Provider;

public final class NavigationViewFactory implements Provider {
    public static NavigationViewContract get(NavigationModule navigationModule, NavigationFragment navigationFragment) {
        // A null result from provideView causes a NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(navigationModule.provideView(navigationFragment));
    }

    // Only the static method above is used.
    @Override
    public Object get() {
        throw new UnsupportedOperationException();
    }
}
