package app.signup.password2;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Binds SignUpPasswordPresenter2 to the SignUpPasswordPresenterContract type that setValidator
 * writes into the fragment.
 */
public final class SignUpTrackerProvider implements Provider<SignUpPasswordPresenterContract> {
  private final SignUpPasswordModule module;
  private final Provider<SignUpPasswordPresenter2> presenterProvider;

  public SignUpTrackerProvider(
      SignUpPasswordModule module,
      Provider<SignUpPasswordPresenter2> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * presenterProvider is resolved again on each call.
   */
  @Override
  public SignUpPasswordPresenterContract get() {
    return provideTracker(module, presenterProvider.get());
  }

  /**
   * Proxies {@link SignUpPasswordModule#providePresenter(SignUpPasswordPresenter2)}.
   */
  public static SignUpPasswordPresenterContract provideTracker(
      SignUpPasswordModule instance,
      SignUpPasswordPresenter2 presenter) {
    // Null from providePresenter throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.providePresenter(presenter));
  }
}
