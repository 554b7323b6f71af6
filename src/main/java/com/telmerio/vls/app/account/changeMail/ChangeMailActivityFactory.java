/*
 * Provider for ChangeMailActivity: the static method narrows a plain Activity through
 * ActivityCaster.INSTANCE, and get calls it with a null activity.
 */
package com.telmerio.vls.app.account.changeMail;

import android.app.Activity;

import javax.inject.Provider;

public final class ChangeMailActivityFactory implements Provider<ChangeMailActivity> {
    public static ChangeMailActivity provideChangeMailActivity(Activity activity) {
        return dagger.internal.Preconditions.d(ActivityCaster.INSTANCE.castChangeMailActivity(activity));
    }

    @Override
    public ChangeMailActivity get() {
        return provideChangeMailActivity(null);
    }
}
