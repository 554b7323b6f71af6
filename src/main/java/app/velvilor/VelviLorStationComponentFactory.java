/*
 * Builds the SelfCareUseCases bundle for the station screen by handing an OpenDataUseCase and a
 * SelfCareCaseUseCase to the module's provideDependencies. The instance form pulls both use cases
 * from their providers on each get(), while the static form takes instances that are already
 * built. Both paths end in the same module call, and a null from that call is rejected with a
 * NullPointerException.
 */
package app.velvilor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import domain.selfcare.SelfCareCaseUseCase;
import app.usecase.OpenDataUseCase;

public final class VelviLorStationComponentFactory implements Provider {
  private final VelviLorStationModule module;

  private final Provider<OpenDataUseCase> openDataUseCaseProvider;

  private final Provider<SelfCareCaseUseCase> selfCareCaseUseCaseProvider;

  public VelviLorStationComponentFactory(VelviLorStationModule module,
      Provider<OpenDataUseCase> openDataUseCaseProvider,
      Provider<SelfCareCaseUseCase> selfCareCaseUseCaseProvider) {
    this.module = module;
    this.openDataUseCaseProvider = openDataUseCaseProvider;
    this.selfCareCaseUseCaseProvider = selfCareCaseUseCaseProvider;
  }

  @Override
  public SelfCareUseCases get() {
    return newInstance(module, openDataUseCaseProvider.get(), selfCareCaseUseCaseProvider.get());
  }
  public static SelfCareUseCases newInstance(VelviLorStationModule module,
      OpenDataUseCase openDataUseCase, SelfCareCaseUseCase selfCareCaseUseCase) {
    return Preconditions.checkNotNullFromProvides(module.provideDependencies(openDataUseCase, selfCareCaseUseCase));
  }
}
