package com.telmerio.vls.app.payments.regularize;

import android.app.Activity;

import javax.inject.Provider;

import tm.b_2;

/**
 * Supplies the current Activity as a RegularizeActivity, passed through b_2.d.
 */
public final class RegularizeActivityProvider implements Provider<RegularizeActivity> {
    public static RegularizeActivity provideRegularizeActivity(
            Activity activity) {
        return b_2.d(RegularizeActivityCaster.instance.asRegularizeActivity(activity));
    }
}
