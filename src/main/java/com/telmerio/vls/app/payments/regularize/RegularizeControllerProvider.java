/*
 * Exposes the presenter from RegularizeModule as RegularizeMvpPresenter. A null result from
 * providePresenter throws rather than entering the graph.
 */
package com.telmerio.vls.app.payments.regularize;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class RegularizeControllerProvider {
    public static RegularizeMvpPresenter provideController(
            RegularizeModule module, RegularizePresenter controller) {
        return Preconditions.checkNotNullFromProvides(module.providePresenter(controller));
    }
}
