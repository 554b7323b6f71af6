/*
 * Supplies RegularizeView by passing the current RegularizeActivity to
 * RegularizeModule.provideView, and throws if that returns null.
 */
package com.telmerio.vls.app.payments.regularize;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class RegularizeNavigatorProvider {
    public static RegularizeView provideNavigator(
            RegularizeModule module, RegularizeActivity context) {
        return Preconditions.checkNotNullFromProvides(module.provideView(context));
    }
}
