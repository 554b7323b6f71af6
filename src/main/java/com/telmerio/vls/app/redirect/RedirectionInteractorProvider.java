/*
 * Builds RedirectionUseCases from an AccountForm and an AccountFetcher via
 * RedirectionModule.provideUseCases, and rejects a null result with a NullPointerException.
 */
package com.telmerio.vls.app.redirect;

import javax.inject.Provider;

import app.account.token.AccountFetcher;

import account4.AccountForm;

public final class RedirectionInteractorProvider {
    public static RedirectionUseCases provideInteractor(
            RedirectionModule module, AccountForm createAccount, AccountFetcher getAccount) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideUseCases(createAccount, getAccount));
    }
}
