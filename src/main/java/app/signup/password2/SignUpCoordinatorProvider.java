/*
 * Assembles SignUpPasswordUseCases from four injected values (an EmailUseCase, a UserDataQuery, a
 * ContractNameQuery and a LoginUseCase) by passing them to SignUpPasswordModule.provideUseCases.
 * The last two are the types produced by SignUpStepProvider and SignUpRouterProvider in this
 * package. get() pulls a new value from each provider on every call and keeps none.
 */
package app.signup.password2;

import javax.inject.Provider;

import app.accounts.login.LoginUseCase;
import app.user.UserDataQuery;
import contract.ContractNameQuery;
import emails.EmailUseCase;

import dagger.internal.Preconditions;

public final class SignUpCoordinatorProvider implements Provider<SignUpPasswordUseCases> {
  private final SignUpPasswordModule module;
  private final Provider<EmailUseCase> emailUseCaseProvider;
  private final Provider<UserDataQuery> queryProvider;
  private final Provider<ContractNameQuery> nameQueryProvider;
  private final Provider<LoginUseCase> routerProvider;

  public SignUpCoordinatorProvider(
      SignUpPasswordModule module,
      Provider<EmailUseCase> emailUseCaseProvider,
      Provider<UserDataQuery> queryProvider,
      Provider<ContractNameQuery> nameQueryProvider,
      Provider<LoginUseCase> routerProvider) {
    this.module = module;
    this.emailUseCaseProvider = emailUseCaseProvider;
    this.queryProvider = queryProvider;
    this.nameQueryProvider = nameQueryProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public SignUpPasswordUseCases get() {
    // Arguments are evaluated left to right, so the providers are asked in the order email, user
    // data, contract name, login; an exception in one stops the later ones from being called.
    return provideCoordinator(
        module,
        emailUseCaseProvider.get(),
        queryProvider.get(),
        nameQueryProvider.get(),
        routerProvider.get());
  }

  /**
   * Proxies {@link SignUpPasswordModule#provideUseCases(EmailUseCase, UserDataQuery, ContractNameQuery, LoginUseCase)}.
   */
  public static SignUpPasswordUseCases provideCoordinator(
      SignUpPasswordModule instance,
      EmailUseCase emailUseCase,
      UserDataQuery query,
      ContractNameQuery nameQuery,
      LoginUseCase router) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideUseCases(emailUseCase, query, nameQuery, router));
  }
}
