/*
 * Wires a received push message to its handling for one MessagesService. It builds a presenter
 * from the service's channel, a handler over the device-registration repository and the settings
 * callbacks, then sets a notifier wrapping that presenter on the service.
 */
package com.telmerio.vls.di;

import com.telmerio.vls.app.messages.MessagesChannelFactory;
import com.telmerio.vls.app.messages.MessagesHandlerFactory;
import com.telmerio.vls.app.messages.MessagesModule;
import com.telmerio.vls.app.messages.MessagesNotifierFactory;
import com.telmerio.vls.app.messages.MessagesPresenterImpl;
import com.telmerio.vls.app.messages.MessagesRepositoryFactory;
import com.telmerio.vls.app.messages.MessagesService;
import com.telmerio.vls.app.messages.MessagesServiceFactory;
import com.telmerio.vls.app.messages.MessagesServiceMembersInjector;

/**
 * The push-message bindings of the content part, in the style of Dagger's generated factories:
 * ServiceComponentImpl calls injectMessagesService from its "part: content" group.
 */
public final class MessagesBindings {

    private MessagesBindings() {
    }

    /**
     * A new MessagesModule is made on every call, so nothing module-scoped carries over from one
     * service to the next.
     */
    public static void injectMessagesService(SingletonComponentImpl c, MessagesService service) {
        MessagesModule module = new MessagesModule();
        // The service passed in is both the source of the channel below and the object injected at
        // the end.
        MessagesService self = MessagesServiceFactory.get(module, service);
        MessagesPresenterImpl presenter = new MessagesPresenterImpl(MessagesChannelFactory.get(module, self),
                MessagesHandlerFactory.get(module, MessagesRepositoryFactory.get(module,
                        AccountBindings.registerDevice(c))),
                StartBindings.settingsCallbacks(c));
        // This runs last because the notifier needs the fully built presenter.
        MessagesServiceMembersInjector.injectMessageHandler(service, MessagesNotifierFactory.get(module, presenter));
    }
}
