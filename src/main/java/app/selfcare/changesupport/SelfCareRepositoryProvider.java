/*
 * Passes the SelfCareCaseUseCase from useCaseProvider through
 * SelfCareModule.provideSendSelfCareUseCase. Input and output share one type, and what comes back
 * is whatever the module returns for that input, requested anew on each get().
 */
package app.selfcare.changesupport;

import javax.inject.Provider;

import domain.selfcare.SelfCareCaseUseCase;

import dagger.internal.Preconditions;

public final class SelfCareRepositoryProvider implements Provider<SelfCareCaseUseCase> {
  private final SelfCareModule module;
  private final Provider<SelfCareCaseUseCase> useCaseProvider;

  public SelfCareRepositoryProvider(
      SelfCareModule module,
      Provider<SelfCareCaseUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public SelfCareCaseUseCase get() {
    return provideRepository(module, useCaseProvider.get());
  }

  /**
   * Proxies {@link SelfCareModule#provideSendSelfCareUseCase(SelfCareCaseUseCase)}.
   */
  public static SelfCareCaseUseCase provideRepository(
      SelfCareModule instance,
      SelfCareCaseUseCase useCase) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideSendSelfCareUseCase(useCase));
  }
}
