package com.telmerio.vls.app.redirect;

import javax.inject.Provider;

/**
 * Exposes RedirectionPresenter under the contract type through the module.
 */
public final class RedirectionControllerProvider implements Provider<RedirectionPresenterContract> {
    public static RedirectionPresenterContract provideController(
            RedirectionModule module, RedirectionPresenter controller) {
        return tm.b_2.d(module.bindPresenter(controller));
    }
}
