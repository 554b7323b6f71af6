/*
 * Exposes RedirectionPresenter as RedirectionPresenterContract via
 * RedirectionModule.bindPresenter. A null result throws instead of being injected.
 */
package com.telmerio.vls.app.redirect;

import javax.inject.Provider;

public final class RedirectionControllerProvider {
    public static RedirectionPresenterContract provideController(
            RedirectionModule module, RedirectionPresenter controller) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.bindPresenter(controller));
    }
}
