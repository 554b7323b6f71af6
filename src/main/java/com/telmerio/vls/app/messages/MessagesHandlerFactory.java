package com.telmerio.vls.app.messages;

import javax.inject.Provider;

import app.account.token.AccountFetcher;

/**
 * Builds the messages use cases around the account fetcher.
 */
public final class MessagesHandlerFactory implements Provider {
    public static MessagesUseCases get(MessagesModule messagesModule, AccountFetcher accountFetcher) {
        // Module result goes through b_2.d.
        return dagger.internal.Preconditions.d(messagesModule.provideUseCases(accountFetcher));
    }

    // Only the static method above is used.
    @Override
    public Object get() {
        throw new UnsupportedOperationException();
    }
}
