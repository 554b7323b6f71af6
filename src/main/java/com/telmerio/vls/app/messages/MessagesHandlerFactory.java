/*
 * Provides RegisterDeviceUseCases from the module, built on the given AccountFetcher.
 */
package com.telmerio.vls.app.messages;

import javax.inject.Provider;

import app.account.token.AccountFetcher;

public final class MessagesHandlerFactory implements Provider {
    public static RegisterDeviceUseCases get(MessagesModule messagesModule, AccountFetcher accountFetcher) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(messagesModule.provideRegisterDeviceUseCases(accountFetcher));
    }

    // Only the static method above is used.
    @Override
    public Object get() {
        throw new UnsupportedOperationException();
    }
}
