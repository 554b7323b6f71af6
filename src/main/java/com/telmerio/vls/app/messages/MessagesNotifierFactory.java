/*
 * Supplies the MessagesPresenter by binding the MessagesPresenterImpl through the module.
 */
package com.telmerio.vls.app.messages;

import javax.inject.Provider;

public final class MessagesNotifierFactory implements Provider {
    public static MessagesPresenter get(MessagesModule messagesModule, MessagesPresenterImpl messagesPresenter) {
        // Throws a NullPointerException when the module yields null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(messagesModule.bindPresenter(messagesPresenter));
    }

    // Only the static method above is used.
    @Override
    public Object get() {
        throw new UnsupportedOperationException();
    }
}
