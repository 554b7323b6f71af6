/*
 * One-method injection contract for the subscription-terminate list fragment; calling inject sets
 * its injected members before they are used.
 */
package com.telmerio.vls.app.selfcare.subscription.terminate;

import com.telmerio.vls.app.selfcare.subscription.terminate.SelfCareSubscriptionTerminateListFragment;

/**
 * The component implements this to fill the fragment's injected members.
 */
public interface TerminateListFragmentInjector {

    void inject(SelfCareSubscriptionTerminateListFragment fragment);
}
