/*
 * Single entry point that fills a MessagesService's injected members.
 */
package com.telmerio.vls.app.messages;

public interface MessagesServiceInjector {
    void inject(MessagesService messagesService);
}
