package com.telmerio.vls.app.payments.regularize;

import android.app.Activity;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies the current Activity as a RegularizeActivity, passed through Preconditions.d.
 */
public final class RegularizeActivityProvider {
    public static RegularizeActivity provideRegularizeActivity(
            Activity activity) {
        return Preconditions.checkNotNullFromProvides(RegularizeActivityCaster.INSTANCE.asRegularizeActivity(activity));
    }
}
