/*
 * Supplies the ChangeMailView by passing the activity to the module's bindView, with
 * checkNotNullFromProvides rejecting a null result by throwing NullPointerException.
 */
package com.telmerio.vls.app.account.changeMail;

import javax.inject.Provider;

public final class ChangeMailRouterFactory implements Provider<ChangeMailView> {
    public static ChangeMailView provideRouter(ChangeMailModule module, ChangeMailActivity view) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.bindView(view));
    }

    @Override
    public ChangeMailView get() {
        return provideRouter(null, null);
    }
}
