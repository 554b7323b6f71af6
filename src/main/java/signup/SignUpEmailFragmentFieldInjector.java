/*
 * Writes a SignUpModule.SignUpViewModel into the fragment's data field and an email presenter into
 * its presenter field; each setter simply overwrites.
 */
package signup;

import com.telmerio.vls.app.signup.SignUpModule;
import com.telmerio.vls.app.signup.step.email.SignUpEmailFragment;
import com.telmerio.vls.app.signup.step.email.SignUpEmailPresenter;

public final class SignUpEmailFragmentFieldInjector {
  public static void setData(SignUpEmailFragment fragment, SignUpModule.SignUpViewModel e) {
    fragment.data = e;
  }

  public static void setPresenter(SignUpEmailFragment fragment, SignUpEmailPresenter e) {
    fragment.presenter = e;
  }
}
