package com.telmerio.vls.app.base;

import javax.inject.Provider;

import tm.b_2;

public final class ConfigFactory implements Provider {
  /**
   * Binds the state holder implementation through the module.
   */
  public static StateHolder provideConfig(AppModule module, StateHolderImpl stateHolderImpl) {
    return b_2.d(module.provideState(stateHolderImpl));
  }
}
