/*
 * Supplies an AccountFetcher built by the module's bindRegisterDevice from the given
 * MessageRegistration.
 */
package com.telmerio.vls.app.messages;

import javax.inject.Provider;

import app.account.token.AccountFetcher;

import app.messages.MessageRegistration;

public final class MessagesRepositoryFactory implements Provider {
    public static AccountFetcher get(MessagesModule messagesModule, MessageRegistration messageRegistration) {
        // Throws a NullPointerException if bindRegisterDevice returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(messagesModule.bindRegisterDevice(messageRegistration));
    }

    // Only the static method above is used.
    @Override
    public Object get() {
        throw new UnsupportedOperationException();
    }
}
