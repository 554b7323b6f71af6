package com.telmerio.vls.app.payments.regularize;

import javax.inject.Provider;

import tm.b_2;

/**
 * Exposes RegularizePresenter under the RegularizeMvpPresenter type through the module.
 */
public final class RegularizeControllerProvider implements Provider<RegularizeMvpPresenter> {
    public static RegularizeMvpPresenter provideController(
            RegularizeModule module, RegularizePresenter controller) {
        return b_2.d(module.providePresenter(controller));
    }
}
