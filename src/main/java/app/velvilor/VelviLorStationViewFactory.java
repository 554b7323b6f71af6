package app.velvilor;

import com.telmerio.vls.app.selfcare.velviLor.SelfCareVelviLorStationFragment;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VelviLorStationViewFactory implements Provider {
  /**
   * The module's provideView exposes the fragment as a SelfCareVelviLorView.
   */
  public static SelfCareVelviLorView newInstance(VelviLorStationModule module,
      SelfCareVelviLorStationFragment view) {
    return Preconditions.checkNotNullFromProvides(module.provideView(view));
  }
}
