/*
 * Maps the concrete SendCABUseCaseImpl onto the SendCABUseCase type through
 * CabModule.provideSendCab, throwing NullPointerException if the module returns null.
 */
package app.cab;

import com.telmerio.cyclocity.vls.domain.cab.usecase.SendCABUseCase;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SendCABUseCaseProvider {


  public static SendCABUseCase provideSendCABUseCase(CabModule instance,
      SendCABUseCase.SendCABUseCaseImpl CABInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.provideSendCab(CABInteractor));
  }
}
