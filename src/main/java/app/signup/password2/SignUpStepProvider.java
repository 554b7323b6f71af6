/*
 * Supplies a ContractNameQuery built by SignUpPasswordModule.provideGetContractCommercialName from
 * the ContractNameQuery.ContractNameRepositoryQuery that repositoryQueryProvider returns. The
 * result is one of the inputs SignUpCoordinatorProvider needs.
 */
package app.signup.password2;

import javax.inject.Provider;

import contract.ContractNameQuery;

import dagger.internal.Preconditions;

public final class SignUpStepProvider implements Provider<ContractNameQuery> {
  private final SignUpPasswordModule module;
  private final Provider<ContractNameQuery.ContractNameRepositoryQuery> repositoryQueryProvider;

  public SignUpStepProvider(
      SignUpPasswordModule module,
      Provider<ContractNameQuery.ContractNameRepositoryQuery> repositoryQueryProvider) {
    this.module = module;
    this.repositoryQueryProvider = repositoryQueryProvider;
  }

  @Override
  public ContractNameQuery get() {
    // Each call asks repositoryQueryProvider again; nothing is cached.
    return provideStep(module, repositoryQueryProvider.get());
  }

  /**
   * Proxies {@link SignUpPasswordModule#provideGetContractCommercialName(ContractNameQuery.ContractNameRepositoryQuery)}.
   */
  public static ContractNameQuery provideStep(
      SignUpPasswordModule instance,
      ContractNameQuery.ContractNameRepositoryQuery repositoryQuery) {
    // A null from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        instance.provideGetContractCommercialName(repositoryQuery));
  }
}
