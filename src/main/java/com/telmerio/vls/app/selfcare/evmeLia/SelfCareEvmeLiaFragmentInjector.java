/*
 * Contract the defective-bike base fragment casts its component to; the base-typed parameter lets
 * every subclass go through one method.
 */
package com.telmerio.vls.app.selfcare.evmeLia;

/**
 * The component implements this to fill the defective-bike screens' injected members (the bike
 * number screen has its own; the report screen only the base screen's).
 */
public interface SelfCareEvmeLiaFragmentInjector {

    void inject(SelfCareEvmeLiaBaseFragment fragment);
}
