/*
 * Wraps the state implementation as a StateHolder through the module, failing on a null result.
 */
package com.telmerio.vls.app.base;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ConfigFactory {
  public static StateHolder provideConfig(AppModule module, StateHolderImpl stateHolderImpl) {
    return Preconditions.checkNotNullFromProvides(module.provideState(stateHolderImpl));
  }
}
