package com.telmerio.vls.app.base;

import javax.inject.Provider;

import account4.InitializationTask;

import dagger.internal.Preconditions;

public final class RouterFactory {
  /**
   * Hands the initialization implementation to the module's init-behavior provision and the result
   * through Preconditions.d.
   */
  public static InitializationTask provideRouter(AppModule module, InitializationTask.InitializationTaskImpl initializationTaskImpl) {
    return Preconditions.checkNotNullFromProvides(module.provideInitBehavior(initializationTaskImpl));
  }
}
