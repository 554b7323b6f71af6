/*
 * Adapts a SubscribeInteractor into a SubscribeUseCase through
 * SubscribeDataModule.INSTANCE.provideLoadData. Each get() obtains the interactor from its
 * provider and delegates to the static method, which callers holding an interactor can use
 * directly. A null result throws NullPointerException.
 */
package com.telmerio.vls.app.subscribe;

import subscribe.SubscribeInteractor;
import app.subscribe.tracking.SubscribeUseCase;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SubscribeRepositoryProvider implements Provider<SubscribeUseCase> {
  private final Provider<SubscribeInteractor> subscribeInteractorProvider;

  public SubscribeRepositoryProvider(Provider<SubscribeInteractor> subscribeInteractorProvider) {
    this.subscribeInteractorProvider = subscribeInteractorProvider;
  }

  @Override
  public SubscribeUseCase get() {
    return provideSubscribeRepository(subscribeInteractorProvider.get());
  }

  public static SubscribeUseCase provideSubscribeRepository(SubscribeInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(SubscribeDataModule.INSTANCE.provideLoadData(interactor));
  }
}
