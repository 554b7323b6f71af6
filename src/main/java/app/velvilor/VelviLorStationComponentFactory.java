package app.velvilor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import domain.selfcare.SelfCareCaseUseCase;
import app.usecase.OpenDataUseCase;

public final class VelviLorStationComponentFactory implements Provider {
  /**
   * Despite the class name, this yields SelfCareUseCases that the module builds from both use
   * cases.
   */
  public static SelfCareUseCases newInstance(VelviLorStationModule module,
      OpenDataUseCase openDataUseCase, SelfCareCaseUseCase selfCareCaseUseCase) {
    return Preconditions.checkNotNullFromProvides(module.provideDependencies(openDataUseCase, selfCareCaseUseCase));
  }
}
