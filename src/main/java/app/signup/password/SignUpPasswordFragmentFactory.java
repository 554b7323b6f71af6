/*
 * Provider that, on every get, takes a Fragment from the upstream provider and narrows it to the
 * sign-up password fragment through PasswordFragmentCaster. If the result is null it fails instead
 * of returning null.
 */
package app.signup.password;

import androidx.fragment.app.Fragment;

import com.telmerio.vls.app.signup.step.password.SignUpPasswordFragment;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SignUpPasswordFragmentFactory implements Provider<SignUpPasswordFragment> {
    private final Provider<Fragment> fragmentFragmentProvider;

    private SignUpPasswordFragmentFactory(Provider<Fragment> fragmentFragmentProvider) {
        this.fragmentFragmentProvider = fragmentFragmentProvider;
    }

    public SignUpPasswordFragment get() {
        return provideFragment(this.fragmentFragmentProvider.get());
    }

    public static SignUpPasswordFragment provideFragment(Fragment fragment) {
        // checkNotNullFromProvides throws if the caster yields null.
        return Preconditions.checkNotNullFromProvides(PasswordFragmentCaster.INSTANCE.asPasswordFragment(fragment));
    }
}
