package com.telmerio.vls.app.account.reset;

import javax.inject.Provider;

import domain.selfcare.SelfCareCaseUseCase;

import tm.b_2;

public final class ResetAccountDataFactory implements Provider {
  /**
   * Binds the self-care implementation through the send-self-care binding and passes the result
   * through b_2.d.
   */
  public static SelfCareCaseUseCase provideAccountData(SelfCareCaseUseCase.SelfCareCaseUseCaseImpl selfCareCaseUseCaseImpl) {
    return b_2.d(ResetPasswordBindingModule.instance.bindSendSelfCareUseCase(selfCareCaseUseCaseImpl));
  }
}
