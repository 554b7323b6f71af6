package com.telmerio.vls;

/**
 * This class is abstract with no members. Concrete subclasses must implement both service
 * injectors together with the mm and sm interfaces.
 */
public abstract class BaseAuthenticatedView implements
        // --- start ---
        // --- data layer ---
        // --- part: map ---
        // part: guidance (map): the trip's location service
        com.telmerio.vls.app.location.LocationServiceInjector,
        // --- part: account ---
        com.telmerio.cyclocity.vls.core.authenticator.AuthenticatorServiceInjector,
        // --- part: subscribe ---
        // --- part: payments ---
        // --- part: self-care ---
        // --- part: content ---
        com.telmerio.vls.app.messages.MessagesServiceInjector,
        dagger.hilt.android.components.ServiceComponent,
        dagger.hilt.internal.GeneratedComponent {

}
