/*
 * Provides a PasswordView by asking the mapper to convert the fragment taken from the view
 * provider, which is fetched again on each get. The static providePresenter does the same
 * conversion directly and throws instead of returning null.
 */
package app.signup.password;

import com.telmerio.vls.app.signup.step.password.SignUpPasswordFragment;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SignUpPasswordPresenterFactory implements Provider<PasswordView> {
    private final PasswordViewMapper mapper;
    private final Provider<SignUpPasswordFragment> viewProvider;

    private SignUpPasswordPresenterFactory(PasswordViewMapper mapper, Provider<SignUpPasswordFragment> viewProvider) {
        this.mapper = mapper;
        this.viewProvider = viewProvider;
    }

    public PasswordView get() {
        return providePresenter(this.mapper, this.viewProvider.get());
    }

    public static PasswordView providePresenter(PasswordViewMapper mapper, SignUpPasswordFragment fragment) {
        return Preconditions.checkNotNullFromProvides(mapper.toView(fragment));
    }
}
