/*
 * Supplies ChangeMailPresenter by passing the implementation to the module's providePresenter;
 * checkNotNullFromProvides throws NullPointerException if that returns null. get passes null for
 * both arguments.
 */
package com.telmerio.vls.app.account.changeMail;

import javax.inject.Provider;

public final class ChangeMailPresenterFactory implements Provider<ChangeMailPresenter> {
    public static ChangeMailPresenter providePresenter(ChangeMailModule module,
            ChangeMailPresenterImpl presenter) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePresenter(presenter));
    }

    @Override
    public ChangeMailPresenter get() {
        return providePresenter(null, null);
    }
}
