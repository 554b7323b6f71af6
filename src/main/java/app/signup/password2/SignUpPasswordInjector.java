/*
 * Declares one operation that receives the SignUpPasswordSameEmailOnSeveralContractsFragment to
 * inject into.
 */
package app.signup.password2;

import com.telmerio.vls.app.signup.step.password.sameEmailOnSeveralContracts.SignUpPasswordSameEmailOnSeveralContractsFragment;

public interface SignUpPasswordInjector {
  void injectInto(SignUpPasswordSameEmailOnSeveralContractsFragment target);
}
