/*
 * Single entry point that fills a NavigationActivity's injected members.
 */
package com.telmerio.vls.app.navigation;

public interface NavigationActivityInjector {
    void inject(NavigationActivity navigationActivity);
}
