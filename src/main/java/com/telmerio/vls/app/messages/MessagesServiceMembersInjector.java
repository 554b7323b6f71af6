/*
 * Writes the injected presenter straight into the service's presenter field.
 */
package com.telmerio.vls.app.messages;

public final class MessagesServiceMembersInjector {
    public static void injectMessageHandler(MessagesService messagesService, MessagesPresenter messagesPresenterContract) {
        messagesService.presenter = messagesPresenterContract;
    }
}
