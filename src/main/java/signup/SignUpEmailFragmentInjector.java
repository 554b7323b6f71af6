/*
 * Contract for injecting a SignUpEmailFragment's dependencies in one call.
 */
package signup;

import com.telmerio.vls.app.signup.step.email.SignUpEmailFragment;

public interface SignUpEmailFragmentInjector {
  void injectFragment(SignUpEmailFragment fragment);
}
