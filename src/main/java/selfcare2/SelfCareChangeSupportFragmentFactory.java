/*
 * Provides the change-support fragment by passing a Fragment from the upstream provider to the
 * module's toSelfCareFragment conversion on every get. The static provideFragment performs the
 * same step with explicit arguments and turns a null result into an immediate failure, so the
 * factory never hands out null.
 */
package selfcare2;

import androidx.fragment.app.Fragment;

import com.telmerio.vls.app.selfcare.changeSupport.SelfCareChangeSupportFragment;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SelfCareChangeSupportFragmentFactory implements Provider<SelfCareChangeSupportFragment> {
    private final SelfCareModule module;
    private final Provider<Fragment> fragmentFragmentProvider;

    private SelfCareChangeSupportFragmentFactory(SelfCareModule module, Provider<Fragment> fragmentFragmentProvider) {
        this.module = module;
        this.fragmentFragmentProvider = fragmentFragmentProvider;
    }

    public SelfCareChangeSupportFragment get() {
        return provideFragment(this.module, this.fragmentFragmentProvider.get());
    }

    public static SelfCareChangeSupportFragment provideFragment(SelfCareModule instance, Fragment fragment) {
        return Preconditions.checkNotNullFromProvides(instance.toSelfCareFragment(fragment));
    }
}
