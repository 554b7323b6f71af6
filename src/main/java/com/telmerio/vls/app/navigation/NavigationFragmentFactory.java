/*
 * Provides the NavigationFragment by converting a plain Fragment through NavigationFragmentCaster.
 */
package com.telmerio.vls.app.navigation;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

public final class NavigationFragmentFactory implements Provider {
    public static NavigationFragment get(Fragment fragment) {
        // The result of asNavigationFragment must be non-null, or a NullPointerException is
        // thrown.
        return dagger.internal.Preconditions.checkNotNullFromProvides(NavigationFragmentCaster.INSTANCE.asNavigationFragment(fragment));
    }

    // Only the static method above is used.
    @Override
    public Object get() {
        throw new UnsupportedOperationException();
    }
}
