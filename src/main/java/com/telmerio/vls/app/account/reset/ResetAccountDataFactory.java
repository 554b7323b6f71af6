package com.telmerio.vls.app.account.reset;

import javax.inject.Provider;

import domain.selfcare.SelfCareCaseUseCase;

import dagger.internal.Preconditions;

public final class ResetAccountDataFactory implements Provider {
  /**
   * Binds the self-care implementation through the send-self-care binding and passes the result
   * through Preconditions.d.
   */
  public static SelfCareCaseUseCase provideAccountData(SelfCareCaseUseCase.SelfCareCaseUseCaseImpl selfCareCaseUseCaseImpl) {
    return Preconditions.checkNotNullFromProvides(ResetPasswordBindingModule.instance.bindSendSelfCareUseCase(selfCareCaseUseCaseImpl));
  }
}
