/*
 * Supplies the SelfCareVelviLorView for the station screen by resolving the station fragment from
 * its provider and passing it to the module's provideView. The instance get() and the static
 * newInstance end in the same call, and a null from the module raises a NullPointerException
 * instead of being returned.
 */
package app.velvilor;

import com.telmerio.vls.app.selfcare.velviLor.SelfCareVelviLorStationFragment;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VelviLorStationViewFactory implements Provider {
  private final VelviLorStationModule module;

  private final Provider<SelfCareVelviLorStationFragment> viewProvider;

  public VelviLorStationViewFactory(VelviLorStationModule module,
      Provider<SelfCareVelviLorStationFragment> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public SelfCareVelviLorView get() {
    return newInstance(module, viewProvider.get());
  }

  /**
   * The module's provideView exposes the fragment as a SelfCareVelviLorView.
   */
  public static SelfCareVelviLorView newInstance(VelviLorStationModule module,
      SelfCareVelviLorStationFragment view) {
    return Preconditions.checkNotNullFromProvides(module.provideView(view));
  }
}
