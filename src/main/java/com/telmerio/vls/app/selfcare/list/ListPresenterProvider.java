/*
 * Exposes a concrete SelfCareListPresenter as its presenter contract through the module singleton,
 * checking the result with InstanceFactory.checkNotNull.
 */
package com.telmerio.vls.app.selfcare.list;

import javax.inject.Provider;

public final class ListPresenterProvider implements Provider {
    public static SelfCareListPresenterContract provideListPresenter(SelfCareListPresenter presenter) {
        return providers.InstanceFactory.checkNotNull(SelfCareListModule.INSTANCE.providePresenter(presenter));
    }
}
