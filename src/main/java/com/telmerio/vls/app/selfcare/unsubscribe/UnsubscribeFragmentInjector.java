/*
 * Lets the injection component set the injected presenter of SelfCareUnsubscribeFragment through a
 * single inject call.
 */
package com.telmerio.vls.app.selfcare.unsubscribe;

import com.telmerio.vls.app.selfcare.unsubscribe.SelfCareUnsubscribeFragment;

/**
 * The component implements this to fill the fragment's injected members.
 */
public interface UnsubscribeFragmentInjector {

    void inject(SelfCareUnsubscribeFragment fragment);
}
