/*
 * Narrows the current Activity to RedirectionActivity through
 * ActivityCaster.asRedirectionActivity, and throws if that call returns null.
 */
package com.telmerio.vls.app.redirect;

import android.app.Activity;

import javax.inject.Provider;

public final class RedirectionActivityProvider {
    public static RedirectionActivity provideRedirectionActivity(
            Activity activity) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ActivityCaster.INSTANCE.asRedirectionActivity(activity));
    }
}
