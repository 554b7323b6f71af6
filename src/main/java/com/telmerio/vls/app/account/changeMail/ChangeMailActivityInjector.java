/*
 * Contract the generated component implements to inject a ChangeMailActivity's members.
 */
package com.telmerio.vls.app.account.changeMail;

public interface ChangeMailActivityInjector {
    void injectChangeMailActivity(ChangeMailActivity activity);
}
