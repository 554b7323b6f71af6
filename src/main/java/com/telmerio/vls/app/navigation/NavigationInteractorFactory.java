/*
 * Provides NavigationUseCases by passing the configuration, account and TokenRefresher
 * dependencies to the module.
 */
package com.telmerio.vls.app.navigation;

import javax.inject.Provider;

import app.accounts.GetConfigurations;

import app.accounts.GetAccount;

import app.account.token.TokenRefresher;

public final class NavigationInteractorFactory implements Provider {
    public static NavigationUseCases get(NavigationModule navigationModule, GetConfigurations getConfigurations, GetAccount getAccount, TokenRefresher tokenRefresher) {
        // The three dependencies reach provideUseCases in this order; a null result throws a
        // NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(navigationModule.provideUseCases(getConfigurations, getAccount, tokenRefresher));
    }

    // Only the static method above is used.
    @Override
    public Object get() {
        throw new UnsupportedOperationException();
    }
}
