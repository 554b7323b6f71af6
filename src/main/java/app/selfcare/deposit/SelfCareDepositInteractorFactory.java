/*
 * Provides DepositUseCases that the module builds from two use cases, fetching a
 * GetAttachmentUseCase and a SelfCareCaseUseCase from their providers on each get. The static
 * provideInteractor takes both directly; its second argument, named sendUseCase, is the
 * SelfCareCaseUseCase. The module's result goes through Preconditions.d before it is returned.
 */
package app.selfcare.deposit;

import app.payment.GetAttachmentUseCase;
import domain.selfcare.SelfCareCaseUseCase;

import javax.inject.Provider;

public final class SelfCareDepositInteractorFactory implements Provider<DepositUseCases> {
  private final DepositModule module;

  private final Provider<GetAttachmentUseCase> getAttachmentUseCaseProvider;

  private final Provider<SelfCareCaseUseCase> selfCareUseCaseProvider;

  private SelfCareDepositInteractorFactory(DepositModule module,
      Provider<GetAttachmentUseCase> getAttachmentUseCaseProvider,
      Provider<SelfCareCaseUseCase> selfCareUseCaseProvider) {
    this.module = module;
    this.getAttachmentUseCaseProvider = getAttachmentUseCaseProvider;
    this.selfCareUseCaseProvider = selfCareUseCaseProvider;
  }

  @Override
  public DepositUseCases get() {
    // The use cases are fetched in declaration order, the attachment use case first.
    return provideInteractor(module, getAttachmentUseCaseProvider.get(), selfCareUseCaseProvider.get());
  }

  public static DepositUseCases provideInteractor(DepositModule instance,
      GetAttachmentUseCase getAttachmentUseCase, SelfCareCaseUseCase sendUseCase) {
    return dagger.internal.Preconditions.d(instance.provideDepositUseCases(getAttachmentUseCase, sendUseCase));
  }
}
