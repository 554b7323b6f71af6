/*
 * Single entry point that fills a SearchMapActivity's injected members.
 */
package com.telmerio.vls.app.map.search;

public interface SearchMapActivityInjector {
    void inject(SearchMapActivity searchMapActivity);
}
