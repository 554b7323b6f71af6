/*
 * Exposes a CABPresenter as the CabView binding through CabModule.providePresenter, rejecting a
 * null result with NullPointerException.
 */
package app.cab;

import com.telmerio.vls.app.cab.CABPresenter;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CABPresenterProvider {


  public static CabView provideCABPresenter(CabModule instance, CABPresenter cABPresenter) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(cABPresenter));
  }
}
