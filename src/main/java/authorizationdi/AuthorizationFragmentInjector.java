/*
 * Its one method fills the given fragment's fields in place and returns nothing.
 */
package authorizationdi;

import com.telmerio.vls.app.pay.step.authorization.AuthorizationFragment;

/**
 * Injects the members of AuthorizationFragment; the hand-written fragment component implements it.
 */
public interface AuthorizationFragmentInjector {
  void injectFragment(AuthorizationFragment fragment);
}
