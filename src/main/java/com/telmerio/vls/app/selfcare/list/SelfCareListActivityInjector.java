/*
 * Contract the generated component uses to fill in a SelfCareListActivity's injected members.
 */
package com.telmerio.vls.app.selfcare.list;

public interface SelfCareListActivityInjector {

    void injectActivity(SelfCareListActivity injectedActivity);
}
