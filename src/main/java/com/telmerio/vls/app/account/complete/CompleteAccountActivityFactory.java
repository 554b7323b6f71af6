/*
 * Provider for CompleteAccountActivity: the static method narrows a plain Activity through
 * CompleteAccountActivityCaster.instance and passes the result through Preconditions.d; get
 * supplies a null activity.
 */
package com.telmerio.vls.app.account.complete;

import android.app.Activity;

import javax.inject.Provider;

public final class CompleteAccountActivityFactory implements Provider<CompleteAccountActivity> {
    public static CompleteAccountActivity provideCompleteAccountActivity(Activity activity) {
        return dagger.internal.Preconditions.d(CompleteAccountActivityCaster.instance.asCompleteAccountActivity(activity));
    }

    @Override
    public CompleteAccountActivity get() {
        return provideCompleteAccountActivity(null);
    }
}
