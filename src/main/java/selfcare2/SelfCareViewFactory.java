/*
 * Supplies the SelfCareView by passing the change-support fragment from its provider to the
 * module's provideView on each get. The static provideView does the same with explicit arguments
 * and throws if the module returns null.
 */
package selfcare2;

import com.telmerio.vls.app.selfcare.changeSupport.SelfCareChangeSupportFragment;

import javax.inject.Provider;

import subscriptions.selfcare.SelfCareView;

import dagger.internal.Preconditions;

public final class SelfCareViewFactory implements Provider<SelfCareView> {
    private final SelfCareModule module;
    private final Provider<SelfCareChangeSupportFragment> fragmentProvider;

    private SelfCareViewFactory(SelfCareModule module, Provider<SelfCareChangeSupportFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    public SelfCareView get() {
        return provideView(this.module, this.fragmentProvider.get());
    }

    public static SelfCareView provideView(SelfCareModule module, SelfCareChangeSupportFragment fragment) {
        return Preconditions.checkNotNullFromProvides(module.provideView(fragment));
    }
}
