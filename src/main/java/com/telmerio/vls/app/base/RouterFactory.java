package com.telmerio.vls.app.base;

import javax.inject.Provider;

import account4.InitializationTask;

import tm.b_2;

public final class RouterFactory implements Provider {
  /**
   * Hands the initialization implementation to the module's init-behavior provision and the result
   * through b_2.d.
   */
  public static InitializationTask provideRouter(AppModule module, InitializationTask.InitializationTaskImpl initializationTaskImpl) {
    return b_2.d(module.provideInitBehavior(initializationTaskImpl));
  }
}
