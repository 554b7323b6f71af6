/*
 * Contract the generated component implements to populate a SelfCareListFragment's injected
 * members.
 */
package com.telmerio.vls.app.selfcare.list;

public interface SelfCareListFragmentInjector {

    void injectFragment(SelfCareListFragment injectedFragment);

}
