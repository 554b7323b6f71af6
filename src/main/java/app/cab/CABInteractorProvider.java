/*
 * Builds the CabDependencies value by passing an AddressLookup and a SendCABUseCase to
 * CabModule.provideCabDependencies, throwing NullPointerException if the module yields null.
 */
package app.cab;

import app.address.AddressLookup;

import com.telmerio.cyclocity.vls.domain.cab.usecase.SendCABUseCase;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CABInteractorProvider {


  public static CabDependencies provideCABInteractor(CabModule instance, AddressLookup addressLookup,
      SendCABUseCase sendCABUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideCabDependencies(addressLookup, sendCABUseCase));
  }
}
