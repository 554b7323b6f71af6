/*
 * Exposes the concrete station presenter as a SelfCarePresenter through the module's
 * providePresenter. get() resolves the concrete presenter from its provider on each call and
 * delegates to the static newInstance. Both DI paths share that method, which throws a
 * NullPointerException when the module returns null.
 */
package app.velvilor;

import com.telmerio.vls.app.selfcare.velviLor.SelfCareVelviLorStationPresenter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VelviLorStationPresenterFactory implements Provider {
  private final VelviLorStationModule module;

  private final Provider<SelfCareVelviLorStationPresenter> presenterProvider;

  public VelviLorStationPresenterFactory(VelviLorStationModule module,
      Provider<SelfCareVelviLorStationPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SelfCarePresenter get() {
    return newInstance(module, presenterProvider.get());
  }

  public static SelfCarePresenter newInstance(VelviLorStationModule module,
      SelfCareVelviLorStationPresenter presenter) {
    return Preconditions.checkNotNullFromProvides(module.providePresenter(presenter));
  }
}
