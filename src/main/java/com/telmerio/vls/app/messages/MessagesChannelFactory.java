/*
 * Provides the MessagesView by passing the MessagesService to the module's bindView, failing on a
 * null result.
 */
package com.telmerio.vls.app.messages;

import javax.inject.Provider;

public final class MessagesChannelFactory implements Provider {
    public static MessagesView get(MessagesModule messagesModule, MessagesService messagesService) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(messagesModule.bindView(messagesService));
    }

    // Only the static method above is used.
    @Override
    public Object get() {
        // Calling the instance provider always throws.
        throw new UnsupportedOperationException();
    }
}
