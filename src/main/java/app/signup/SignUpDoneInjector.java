/*
 * Declares the one method that fills a SignUpDoneFragment's injected fields.
 */
package app.signup;

import com.telmerio.vls.app.signup.step.SignUpDoneFragment;

public interface SignUpDoneInjector {


  void inject(SignUpDoneFragment obj);
}
