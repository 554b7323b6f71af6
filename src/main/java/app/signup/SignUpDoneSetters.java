/*
 * Stores an injected SignUpModule.SignUpViewModel into a SignUpDoneFragment's data field as given,
 * without a null check.
 */
package app.signup;

import com.telmerio.vls.app.signup.SignUpModule;
import com.telmerio.vls.app.signup.step.SignUpDoneFragment;

public final class SignUpDoneSetters {


  public static void setNavigator(SignUpDoneFragment instance,
      SignUpModule.SignUpViewModel signUpViewModel) {
    instance.data = signUpViewModel;
  }
}
