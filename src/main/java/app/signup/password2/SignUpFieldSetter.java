/*
 * Writes injected values straight into two fields of
 * SignUpPasswordSameEmailOnSeveralContractsFragment: setListener stores a SignUpViewModel in data
 * and setValidator stores a SignUpPasswordPresenterContract in presenter, each replacing any
 * previous value.
 */
package app.signup.password2;

import com.telmerio.vls.app.signup.step.password.sameEmailOnSeveralContracts.SignUpPasswordSameEmailOnSeveralContractsFragment;

public final class SignUpFieldSetter {
  public static void setListener(
      SignUpPasswordSameEmailOnSeveralContractsFragment instance,
      com.telmerio.vls.app.signup.SignUpModule.SignUpViewModel model) {
    instance.data = model;
  }

  public static void setValidator(
      SignUpPasswordSameEmailOnSeveralContractsFragment instance,
      SignUpPasswordPresenterContract presenter) {
    instance.presenter = presenter;
  }
}
