/*
 * Provides UserChoices from CompleteAccountBindings.instance, which takes no inputs, so get calls
 * provideMapper directly with nothing to pass.
 */
package com.telmerio.vls.app.account.complete;

import javax.inject.Provider;

public final class CompleteAccountMapperFactory implements Provider<UserChoices> {
    public static UserChoices provideMapper() {
        return dagger.internal.Preconditions.d(CompleteAccountBindings.instance.provideUserChoices());
    }

    @Override
    public UserChoices get() {
        return provideMapper();
    }
}
