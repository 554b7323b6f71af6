/*
 * Supplies a SelfCareCaseUseCase by taking an implementation from the wrapped provider and binding
 * it through ResetPasswordBindingModule.instance.bindSendSelfCareUseCase. get() pulls a new value
 * from that provider on every call. The static method does the binding alone, so callers can pass
 * an implementation they already hold.
 */
package com.telmerio.vls.app.account.reset;

import javax.inject.Provider;

import domain.selfcare.SelfCareCaseUseCase;

import dagger.internal.Preconditions;

public final class ResetAccountDataFactory implements Provider {
  /**
   * Queried once per get() call; this class keeps nothing between calls.
   */
  private final Provider<SelfCareCaseUseCase.SelfCareCaseUseCaseImpl> selfCareCaseUseCaseImplProvider;

  public ResetAccountDataFactory(Provider<SelfCareCaseUseCase.SelfCareCaseUseCaseImpl> selfCareCaseUseCaseImplProvider) {
    this.selfCareCaseUseCaseImplProvider = selfCareCaseUseCaseImplProvider;
  }

  @Override
  public SelfCareCaseUseCase get() {
    return provideAccountData(selfCareCaseUseCaseImplProvider.get());
  }

  /**
   * Binds the self-care implementation through the send-self-care binding and passes the result
   * through Preconditions.d.
   */
  public static SelfCareCaseUseCase provideAccountData(SelfCareCaseUseCase.SelfCareCaseUseCaseImpl selfCareCaseUseCaseImpl) {
    return Preconditions.checkNotNullFromProvides(ResetPasswordBindingModule.instance.bindSendSelfCareUseCase(selfCareCaseUseCaseImpl));
  }
}
