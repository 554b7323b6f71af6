/*
 * HiltAccountAuthenticatorService casts its generated component to this type to inject itself.
 */
package com.telmerio.cyclocity.vls.core.authenticator;

/**
 * Entry point that fills the fields of an AccountAuthenticatorService.
 */
public interface AuthenticatorServiceInjector {
    void injectAccountAuthenticatorService(AccountAuthenticatorService accountAuthenticatorService);
}
