/*
 * Supplies the list view for a fragment by asking the module singleton and passing the result
 * through InstanceFactory.checkNotNull.
 */
package com.telmerio.vls.app.selfcare.list;

import javax.inject.Provider;

public final class ListFragmentDependenciesProvider implements Provider {
    public static SelfCareListView provideFragmentDependencies(SelfCareListFragment fragment) {
        return providers.InstanceFactory.checkNotNull(SelfCareListModule.INSTANCE.provideView(fragment));
    }
}
