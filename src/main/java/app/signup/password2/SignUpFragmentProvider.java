/*
 * Narrows the Fragment from fragmentProvider to SignUpPasswordSameEmailOnSeveralContractsFragment
 * through SignUpPasswordCast.INSTANCE.asSignUpPassword; get() delegates to the static
 * provideFragment.
 */
package app.signup.password2;

import androidx.fragment.app.Fragment;

import com.telmerio.vls.app.signup.step.password.sameEmailOnSeveralContracts.SignUpPasswordSameEmailOnSeveralContractsFragment;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SignUpFragmentProvider implements Provider<SignUpPasswordSameEmailOnSeveralContractsFragment> {
  private final Provider<Fragment> fragmentProvider;

  public SignUpFragmentProvider(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SignUpPasswordSameEmailOnSeveralContractsFragment get() {
    return provideFragment(fragmentProvider.get());
  }

  /**
   * Proxies {@link SignUpPasswordCast#fragment(Fragment)}.
   */
  public static SignUpPasswordSameEmailOnSeveralContractsFragment provideFragment(
      Fragment fragment) {
    // A null from the cast method makes checkNotNullFromProvides throw NullPointerException, so
    // this provider never hands null to its callers.
    return Preconditions.checkNotNullFromProvides(
        SignUpPasswordCast.INSTANCE.asSignUpPassword(fragment));
  }
}
