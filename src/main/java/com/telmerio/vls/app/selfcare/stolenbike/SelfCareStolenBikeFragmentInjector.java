/*
 * Single-method contract through which the dependency component fills the injected members of
 * SelfCareStolenBikeFragment.
 */
package com.telmerio.vls.app.selfcare.stolenbike;

import com.telmerio.vls.app.selfcare.stolenbike.SelfCareStolenBikeFragment;

/**
 * The component implements this to fill the fragment's injected members.
 */
public interface SelfCareStolenBikeFragmentInjector {

    void inject(SelfCareStolenBikeFragment fragment);
}
