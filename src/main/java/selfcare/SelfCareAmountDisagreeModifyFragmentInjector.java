/*
 * Contract for injecting a SelfCareAmountDisagreeModifyFragment's dependencies in a single call.
 */
package selfcare;

import com.telmerio.vls.app.selfcare.amountDisagree.modify.SelfCareAmountDisagreeModifyFragment;

public interface SelfCareAmountDisagreeModifyFragmentInjector {
  void injectFragment(SelfCareAmountDisagreeModifyFragment fragment);
}
