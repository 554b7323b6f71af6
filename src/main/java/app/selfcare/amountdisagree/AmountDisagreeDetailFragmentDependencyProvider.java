package app.selfcare.amountdisagree;

import com.telmerio.vls.app.selfcare.amountDisagree.detail.SelfCareAmountDisagreeDetailFragment;

import javax.inject.Provider;

import tm.b_2;

/**
 * Exposes the detail fragment as the AmountDisagreeDetailView binding.
 */
public final class AmountDisagreeDetailFragmentDependencyProvider implements Provider {


  /**
   * The view binding is the injected fragment, passed through the module.
   */
  public static AmountDisagreeDetailView provideAmountDisagreeDetailRouter(
      AmountDisagreeDetailModule instance,
      SelfCareAmountDisagreeDetailFragment selfCareAmountDisagreeDetailFragment) {
    return b_2.d(instance.provideView(selfCareAmountDisagreeDetailFragment));
  }
}
