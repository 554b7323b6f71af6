/*
 * Injects Android services with members built from the app-wide component. Hilt's service manager
 * calls the matching inject method on the one instance SingletonComponentImpl made for that
 * service. Each method hands the service to a bindings class.
 */
package com.telmerio.vls.di;

import android.app.Service;

import com.telmerio.vls.BaseAuthenticatedView;

/**
 * Hilt's ServiceC, written by hand: one per service instance. It implements the service injectors
 * that BaseAuthenticatedView lists (each part in its group below).
 */
public final class ServiceComponentImpl extends BaseAuthenticatedView {

    public final SingletonComponentImpl app;
    /**
     * Set once by the builder in SingletonComponentImpl; it is the service this component was
     * created for.
     */
    public final Service service;

    public ServiceComponentImpl(SingletonComponentImpl app, Service service) {
        this.app = app;
        this.service = service;
    }

    // --- start ---

    // --- data layer ---

    // --- part: map ---

    // part: guidance (map): the trip's location service (di/GuidanceBindings)

    @Override
    public void injectLocationService(com.telmerio.vls.app.location.LocationForegroundService service) {
        // Unlike the other two injectors, this one receives this component rather than app, so the
        // bindings can reach both this service and the app singletons.
        GuidanceBindings.injectLocationService(this, service);
    }

    // --- part: account ---

    @Override
    public void injectAccountAuthenticatorService(com.telmerio.cyclocity.vls.core.authenticator.AccountAuthenticatorService service) {
        AccountBindings.injectAccountAuthenticatorService(app, service);
    }

    // --- part: subscribe ---

    // --- part: payments ---

    // --- part: self-care ---

    // --- part: content ---

    @Override
    public void inject(com.telmerio.vls.app.messages.MessagesService messagesService) {
        MessagesBindings.injectMessagesService(app, messagesService);
    }
}
