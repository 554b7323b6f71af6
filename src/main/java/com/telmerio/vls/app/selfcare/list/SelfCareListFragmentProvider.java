/*
 * Supplies a SelfCareListFragment by reading the fragment from previousFragmentProvider on each
 * get() and letting the module's asSelfCareListFragment convert it, with
 * InstanceFactory.checkNotNull applied to the result.
 */
package com.telmerio.vls.app.selfcare.list;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

public final class SelfCareListFragmentProvider implements Provider {
    private final Provider<Fragment> previousFragmentProvider;

    public SelfCareListFragmentProvider(Provider<Fragment> previousFragmentProvider) {
        this.previousFragmentProvider = previousFragmentProvider;
    }

    @Override
    public SelfCareListFragment get() {
        // No caching: each call reads the provider again.
        return provideFragment(previousFragmentProvider.get());
    }

    public static SelfCareListFragment provideFragment(Fragment previousFragment) {
        return providers.InstanceFactory.checkNotNull(SelfCareListModule.INSTANCE.asSelfCareListFragment(previousFragment));
    }
}
