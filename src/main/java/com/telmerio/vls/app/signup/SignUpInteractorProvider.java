/*
 * Supplies a UserDataQuery. Each get call obtains a UserDataQuery.UserDataQueryImpl from its
 * provider and passes it to the module's provideCreateUser.
 */
package com.telmerio.vls.app.signup;

import app.user.UserDataQuery;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SignUpInteractorProvider implements Provider<UserDataQuery> {
  private final SignUpModule module;

  private final Provider<UserDataQuery.UserDataQueryImpl> createUserProvider;

  public SignUpInteractorProvider(SignUpModule module,
      Provider<UserDataQuery.UserDataQueryImpl> createUserProvider) {
    this.module = module;
    this.createUserProvider = createUserProvider;
  }

  @Override
  public UserDataQuery get() {
    return provideSignUpInteractor(module, createUserProvider.get());
  }

  public static UserDataQuery provideSignUpInteractor(SignUpModule instance,
      UserDataQuery.UserDataQueryImpl createUser) {
    // A null from provideCreateUser makes checkNotNull throw instead of returning null.
    return Preconditions.checkNotNull(instance.provideCreateUser(createUser));
  }
}
