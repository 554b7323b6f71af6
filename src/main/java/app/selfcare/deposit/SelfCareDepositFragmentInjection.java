/*
 * Assigns the given presenter directly to the fragment's presenter field, replacing any value set
 * before.
 */
package app.selfcare.deposit;

import com.telmerio.vls.app.selfcare.stolenbike.deposit.SelfCareDepositFragment;

public final class SelfCareDepositFragmentInjection {
  public static void setPresenter(SelfCareDepositFragment fragment,
      SelfCareDepositContract presenter) {
    fragment.presenter = presenter;
  }
}
