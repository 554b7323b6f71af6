/*
 * Supplies a SignUpPasswordView by passing the SignUpPasswordSameEmailOnSeveralContractsFragment
 * from fragmentProvider to SignUpPasswordModule.provideView. That fragment type is the one
 * SignUpFragmentProvider yields after casting.
 */
package app.signup.password2;

import com.telmerio.vls.app.signup.step.password.sameEmailOnSeveralContracts.SignUpPasswordSameEmailOnSeveralContractsFragment;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SignUpViewModelProvider implements Provider<SignUpPasswordView> {
  private final SignUpPasswordModule module;
  private final Provider<SignUpPasswordSameEmailOnSeveralContractsFragment> fragmentProvider;

  public SignUpViewModelProvider(
      SignUpPasswordModule module,
      Provider<SignUpPasswordSameEmailOnSeveralContractsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SignUpPasswordView get() {
    // Fetches a fresh fragment from fragmentProvider on each call and caches nothing.
    return provideViewModel(module, fragmentProvider.get());
  }

  /**
   * Proxies {@link SignUpPasswordModule#provideView(SignUpPasswordSameEmailOnSeveralContractsFragment)}.
   */
  public static SignUpPasswordView provideViewModel(
      SignUpPasswordModule instance,
      SignUpPasswordSameEmailOnSeveralContractsFragment fragment) {
    // Throws NullPointerException if provideView returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideView(fragment));
  }
}
