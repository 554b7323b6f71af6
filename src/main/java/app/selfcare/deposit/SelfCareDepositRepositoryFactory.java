/*
 * Provides a SelfCareCaseUseCase from the module's provideSendSelfCareUseCase, using the
 * SelfCareCaseUseCaseImpl that apiProvider supplies on each get. The static provideRepository runs
 * that step for any module and implementation passed in, and its result goes through
 * Preconditions.d before it is returned.
 */
package app.selfcare.deposit;

import domain.selfcare.SelfCareCaseUseCase;
import domain.selfcare.SelfCareCaseUseCase.SelfCareCaseUseCaseImpl;

import javax.inject.Provider;

public final class SelfCareDepositRepositoryFactory implements Provider<SelfCareCaseUseCase> {
  private final DepositModule module;

  private final Provider<SelfCareCaseUseCaseImpl> apiProvider;

  private SelfCareDepositRepositoryFactory(DepositModule module,
      Provider<SelfCareCaseUseCaseImpl> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public SelfCareCaseUseCase get() {
    return provideRepository(module, apiProvider.get());
  }

  public static SelfCareCaseUseCase provideRepository(DepositModule instance,
      SelfCareCaseUseCaseImpl api) {
    return dagger.internal.Preconditions.d(instance.provideSendSelfCareUseCase(api));
  }
}
