/*
 * Declares the single method that fills a SelfCareAmountDisagreeDetailFragment's injected fields.
 */
package app.selfcare.amountdisagree;

import com.telmerio.vls.app.selfcare.amountDisagree.detail.SelfCareAmountDisagreeDetailFragment;

public interface AmountDisagreeDetailInjector {


  void inject(SelfCareAmountDisagreeDetailFragment obj);
}
