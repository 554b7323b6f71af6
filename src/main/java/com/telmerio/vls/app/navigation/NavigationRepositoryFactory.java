/*
 * Supplies a TokenRefresher, built by the module's provideUnregisterDevice, from a
 * MessageRegistrationByInput.
 */
package com.telmerio.vls.app.navigation;

import javax.inject.Provider;

import app.account.token.TokenRefresher;

import app.messages.MessageRegistrationByInput;

public final class NavigationRepositoryFactory implements Provider {
    public static TokenRefresher get(NavigationModule navigationModule, MessageRegistrationByInput messageRegistrationByInput) {
        // Throws a NullPointerException if provideUnregisterDevice returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(navigationModule.provideUnregisterDevice(messageRegistrationByInput));
    }

    // Only the static method above is used.
    @Override
    public Object get() {
        throw new UnsupportedOperationException();
    }
}
