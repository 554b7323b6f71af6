package app.velvilor;

import com.telmerio.vls.app.selfcare.velviLor.SelfCareVelviLorStationPresenter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VelviLorStationPresenterFactory implements Provider {
  /**
   * The module receives the concrete presenter and exposes it as a SelfCarePresenter.
   */
  public static SelfCarePresenter newInstance(VelviLorStationModule module,
      SelfCareVelviLorStationPresenter presenter) {
    return Preconditions.checkNotNullFromProvides(module.providePresenter(presenter));
  }
}
