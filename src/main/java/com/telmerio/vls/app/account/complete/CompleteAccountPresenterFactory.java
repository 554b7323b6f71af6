/*
 * Exposes the CompleteAccountPresenter as CompleteAccountContract through the module's
 * providePresenter; the result passes through Preconditions.d, and get supplies null for the
 * module and the presenter.
 */
package com.telmerio.vls.app.account.complete;

import javax.inject.Provider;

public final class CompleteAccountPresenterFactory implements Provider<CompleteAccountContract> {
    public static CompleteAccountContract providePresenter(CompleteAccountModule module,
            CompleteAccountPresenter bindingInterface) {
        return dagger.internal.Preconditions.d(module.providePresenter(bindingInterface));
    }

    @Override
    public CompleteAccountContract get() {
        return providePresenter(null, null);
    }
}
