/*
 * Static setters that write a presenter and a sign-up view model straight into a password
 * fragment's presenter and data fields, so injection code can fill them from outside.
 */
package app.signup.password;

import com.telmerio.vls.app.signup.step.password.SignUpPasswordFragment;
import com.telmerio.vls.app.signup.step.password.SignUpPasswordPresenter;
import com.telmerio.vls.app.signup.SignUpModule.SignUpViewModel;

public final class SignUpPasswordFragmentInjector {
    public static void setPresenter(SignUpPasswordFragment fragment, SignUpPasswordPresenter presenter) {
        fragment.presenter = presenter;
    }

    public static void setListener(SignUpPasswordFragment fragment, SignUpViewModel data) {
        fragment.data = data;
    }
}
