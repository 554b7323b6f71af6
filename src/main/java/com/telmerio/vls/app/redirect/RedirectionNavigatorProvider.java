/*
 * Supplies RedirectionView by passing RedirectionActivity to RedirectionModule.provideView, and
 * throws if that returns null.
 */
package com.telmerio.vls.app.redirect;

import javax.inject.Provider;

public final class RedirectionNavigatorProvider {
    public static RedirectionView provideNavigator(
            RedirectionModule module, RedirectionActivity context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideView(context));
    }
}
