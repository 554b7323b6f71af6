/*
 * Writes an app behavior into the fragment's injectedService field and a presenter into its
 * presenter field; each setter overwrites any earlier value and does nothing else.
 */
package selfcare;

import app.behavior.AppBehavior;

import com.telmerio.vls.app.selfcare.amountDisagree.modify.SelfCareAmountDisagreeModifyFragment;

public final class SelfCareAmountDisagreeModifyFragmentFieldInjector {
  public static void setInjectedService(SelfCareAmountDisagreeModifyFragment fragment,
      AppBehavior e) {
    fragment.injectedService = e;
  }

  public static void setPresenter(SelfCareAmountDisagreeModifyFragment fragment,
      SelfCareAmountDisagreePresenter e) {
    fragment.presenter = e;
  }
}
