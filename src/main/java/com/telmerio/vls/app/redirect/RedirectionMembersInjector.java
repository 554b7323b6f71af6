/*
 * Writes the injected RedirectionPresenterContract directly into the activity's presenter field.
 */
package com.telmerio.vls.app.redirect;

public final class RedirectionMembersInjector {
    public static void setFlow(RedirectionActivity instance,
            RedirectionPresenterContract flow) {
        instance.presenter = flow;
    }
}
