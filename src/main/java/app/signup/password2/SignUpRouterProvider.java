/*
 * Supplies the LoginUseCase type by passing the LoginUseCaseImpl from useCaseProvider to
 * SignUpPasswordModule.provideSignIn; SignUpCoordinatorProvider takes this type as its last input.
 */
package app.signup.password2;

import javax.inject.Provider;

import app.accounts.login.LoginUseCase;
import app.auth.login.LoginUseCaseImpl;

import dagger.internal.Preconditions;

public final class SignUpRouterProvider implements Provider<LoginUseCase> {
  private final SignUpPasswordModule module;
  private final Provider<LoginUseCaseImpl> useCaseProvider;

  public SignUpRouterProvider(
      SignUpPasswordModule module,
      Provider<LoginUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public LoginUseCase get() {
    return provideRouter(module, useCaseProvider.get());
  }

  /**
   * Proxies {@link SignUpPasswordModule#provideSignIn(LoginUseCaseImpl)}.
   */
  public static LoginUseCase provideRouter(
      SignUpPasswordModule instance,
      LoginUseCaseImpl useCase) {
    // Throws NullPointerException if provideSignIn returns null, and get() fetches a new
    // LoginUseCaseImpl each time.
    return Preconditions.checkNotNullFromProvides(
        instance.provideSignIn(useCase));
  }
}
