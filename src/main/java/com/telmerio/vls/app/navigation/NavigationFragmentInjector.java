/*
 * Single entry point that fills a NavigationFragment's injected members.
 */
package com.telmerio.vls.app.navigation;

public interface NavigationFragmentInjector {
    void inject(NavigationFragment navigationFragment);
}
