/*
 * Supplies CompleteAccountView by passing the activity to the module's provideView and the result
 * through Preconditions.d; get supplies null for both arguments.
 */
package com.telmerio.vls.app.account.complete;

import javax.inject.Provider;

public final class CompleteAccountRouterFactory implements Provider<CompleteAccountView> {
    public static CompleteAccountView provideRouter(CompleteAccountModule module,
            CompleteAccountActivity view) {
        return dagger.internal.Preconditions.d(module.provideView(view));
    }

    @Override
    public CompleteAccountView get() {
        return provideRouter(null, null);
    }
}
