/*
 * Calls SignUpPasswordModule.providePresenter with the
 * SignUpPasswordSameEmailOnSeveralContractsPresenter taken from presenterProvider, through the
 * static provideTracker that get() delegates to.
 */
package app.signup.password2;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Binds SignUpPasswordSameEmailOnSeveralContractsPresenter to the SignUpPasswordPresenterContract type that setValidator
 * writes into the fragment.
 */
public final class SignUpTrackerProvider implements Provider<SignUpPasswordPresenterContract> {
  private final SignUpPasswordModule module;
  private final Provider<SignUpPasswordSameEmailOnSeveralContractsPresenter> presenterProvider;

  public SignUpTrackerProvider(
      SignUpPasswordModule module,
      Provider<SignUpPasswordSameEmailOnSeveralContractsPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SignUpPasswordPresenterContract get() {
    // A new presenter is requested on every call; any reuse depends on presenterProvider.
    return provideTracker(module, presenterProvider.get());
  }

  /**
   * Proxies {@link SignUpPasswordModule#providePresenter(SignUpPasswordSameEmailOnSeveralContractsPresenter)}.
   */
  public static SignUpPasswordPresenterContract provideTracker(
      SignUpPasswordModule instance,
      SignUpPasswordSameEmailOnSeveralContractsPresenter presenter) {
    // checkNotNullFromProvides throws NullPointerException when providePresenter returns null, so
    // this provider never yields null.
    return Preconditions.checkNotNullFromProvides(
        instance.providePresenter(presenter));
  }
}
