/*
 * Supplies an AccountFetcher. Each get call obtains a MessageRegistration from its provider and
 * passes it to the module's bindRegisterDeviceUseCase, and the result becomes the fetcher. The
 * static method performs the same binding when the caller already holds the registration.
 */
package com.telmerio.vls.app.signin;

import app.account.token.AccountFetcher;

import app.messages.MessageRegistration;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SignInInteractorProvider implements Provider<AccountFetcher> {
  private final SignInModule module;

  private final Provider<MessageRegistration> registerDeviceUseCaseProvider;

  public SignInInteractorProvider(SignInModule module,
      Provider<MessageRegistration> registerDeviceUseCaseProvider) {
    this.module = module;
    this.registerDeviceUseCaseProvider = registerDeviceUseCaseProvider;
  }

  @Override
  public AccountFetcher get() {
    return provideSignInInteractor(module, registerDeviceUseCaseProvider.get());
  }

  public static AccountFetcher provideSignInInteractor(SignInModule instance,
      MessageRegistration registerDeviceUseCase) {
    // checkNotNull turns a null from the module into an exception, so this provider never returns
    // null.
    return Preconditions.checkNotNull(instance.bindRegisterDeviceUseCase(registerDeviceUseCase));
  }
}
