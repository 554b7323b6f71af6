package com.telmerio.vls.app.navigation;

import javax.inject.Provider;

/**
 * Supplies the NavigationPresenterContract by passing the NavigationPresenter to the module.
 */
public final class NavigationPresenterFactory implements Provider {
    public static NavigationPresenterContract get(NavigationModule navigationModule, NavigationPresenter navigationPresenter) {
        // A null result from providePresenter throws a NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(navigationModule.providePresenter(navigationPresenter));
    }

    // Only the static method above is used.
    @Override
    public Object get() {
        throw new UnsupportedOperationException();
    }
}
