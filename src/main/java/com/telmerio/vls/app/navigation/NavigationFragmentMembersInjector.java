/*
 * Static setters that write the Didomi instance and the presenter contract straight into
 * NavigationFragment fields.
 */
package com.telmerio.vls.app.navigation;

import io.didomi.sdk.Didomi;

public final class NavigationFragmentMembersInjector {
    public static void injectDidomi(NavigationFragment navigationFragment, Didomi didomi) {
        navigationFragment.didomi = didomi;
    }

    public static void injectPresenter(NavigationFragment navigationFragment, NavigationPresenterContract navigationPresenterContract) {
        // The contract is stored in the presenter field.
        navigationFragment.presenter = navigationPresenterContract;
    }
}
