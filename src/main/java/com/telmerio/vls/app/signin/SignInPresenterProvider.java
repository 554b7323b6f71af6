/*
 * Supplies the sign-in presenter contract. Each get call obtains a SignInPresenter from its
 * provider and passes it through the module's bindPresenter.
 */
package com.telmerio.vls.app.signin;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SignInPresenterProvider implements Provider<SignInPresenterContract> {
  private final SignInModule module;

  private final Provider<SignInPresenter> presenterProvider;

  public SignInPresenterProvider(SignInModule module,
      Provider<SignInPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SignInPresenterContract get() {
    return provideSignInPresenter(module, presenterProvider.get());
  }

  public static SignInPresenterContract provideSignInPresenter(SignInModule instance,
      SignInPresenter presenter) {
    // checkNotNull throws when bindPresenter returns null, instead of passing null on.
    return Preconditions.checkNotNull(instance.bindPresenter(presenter));
  }
}
