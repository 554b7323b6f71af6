package com.telmerio.vls.app.payments.regularize;

import javax.inject.Provider;

import tm.b_2;

/**
 * Hands the activity to the module, which returns it as the RegularizeView.
 */
public final class RegularizeNavigatorProvider implements Provider<RegularizeView> {
    public static RegularizeView provideNavigator(
            RegularizeModule module, RegularizeActivity context) {
        return b_2.d(module.provideView(context));
    }
}
