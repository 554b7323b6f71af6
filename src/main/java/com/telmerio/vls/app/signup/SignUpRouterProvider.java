/*
 * Supplies a SignUpModule.SignUpViewModel. Each get call obtains the SignUpActivity from its
 * provider and asks the module's provideSignUpViewModel for the model tied to it.
 */
package com.telmerio.vls.app.signup;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SignUpRouterProvider implements Provider<SignUpModule.SignUpViewModel> {
  private final SignUpModule module;

  private final Provider<SignUpActivity> activityProvider;

  public SignUpRouterProvider(SignUpModule module, Provider<SignUpActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public SignUpModule.SignUpViewModel get() {
    return provideSignUpRouter(module, activityProvider.get());
  }

  public static SignUpModule.SignUpViewModel provideSignUpRouter(SignUpModule instance, SignUpActivity activity) {
    // checkNotNull throws rather than returning a null view model.
    return Preconditions.checkNotNull(instance.provideSignUpViewModel(activity));
  }
}
