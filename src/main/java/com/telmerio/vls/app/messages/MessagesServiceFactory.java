/*
 * Produces the MessagesService by passing the Android Service to the module.
 */
package com.telmerio.vls.app.messages;

import android.app.Service;

import javax.inject.Provider;

public final class MessagesServiceFactory implements Provider {
    public static MessagesService get(MessagesModule messagesModule, Service service) {
        // A null from provideMessagesService causes a NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(messagesModule.provideMessagesService(service));
    }

    // Only the static method above is used.
    @Override
    public Object get() {
        throw new UnsupportedOperationException();
    }
}
