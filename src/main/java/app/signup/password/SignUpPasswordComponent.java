/*
 * Injection contract that fills the dependencies of a sign-up password fragment.
 */
package app.signup.password;

import com.telmerio.vls.app.signup.step.password.SignUpPasswordFragment;

public interface SignUpPasswordComponent {
    void inject(SignUpPasswordFragment fragment);
}
