/*
 * Turns a CABFragment into the CabScreen binding via CabModule.provideView; a null return raises
 * NullPointerException.
 */
package app.cab;

import com.telmerio.vls.app.cab.CABFragment;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CABRouterProvider {


  public static CabScreen provideCABRouter(CabModule instance, CABFragment cABFragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(cABFragment));
  }
}
