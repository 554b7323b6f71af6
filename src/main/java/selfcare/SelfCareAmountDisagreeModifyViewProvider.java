/*
 * Builds SelfCareUseCases by passing an OpenDataUseCase and a SelfCareCaseUseCase, both fetched on
 * each get, to the module's provideUseCases.
 */
package selfcare;

import app.usecase.OpenDataUseCase;
import domain.selfcare.SelfCareCaseUseCase;

import javax.inject.Provider;

public final class SelfCareAmountDisagreeModifyViewProvider implements Provider<SelfCareUseCases> {
  private final SelfCareModule module;
  private final Provider<OpenDataUseCase> longUseCase;
  private final Provider<SelfCareCaseUseCase> caseUseCase;

  public SelfCareAmountDisagreeModifyViewProvider(SelfCareModule module,
      Provider<OpenDataUseCase> longUseCase, Provider<SelfCareCaseUseCase> caseUseCase) {
    this.module = module;
    this.longUseCase = longUseCase;
    this.caseUseCase = caseUseCase;
  }

  @Override
  public SelfCareUseCases get() {
    // Both providers are queried in argument order, the OpenDataUseCase one first, before the
    // module is called.
    return provideView(module, longUseCase.get(), caseUseCase.get());
  }

  public static SelfCareUseCases provideView(SelfCareModule instance, OpenDataUseCase longUseCase,
      SelfCareCaseUseCase caseUseCase) {
    // Throws NullPointerException when the module returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideUseCases(longUseCase, caseUseCase));
  }
}
