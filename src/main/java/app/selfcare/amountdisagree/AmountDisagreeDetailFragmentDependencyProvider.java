/*
 * Exposes a SelfCareAmountDisagreeDetailFragment as the AmountDisagreeDetailView binding by
 * passing it to AmountDisagreeDetailModule.provideView, so the fragment must already be bound; a
 * null view throws NullPointerException.
 */
package app.selfcare.amountdisagree;

import com.telmerio.vls.app.selfcare.amountDisagree.detail.SelfCareAmountDisagreeDetailFragment;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class AmountDisagreeDetailFragmentDependencyProvider {


  public static AmountDisagreeDetailView provideAmountDisagreeDetailRouter(
      AmountDisagreeDetailModule instance,
      SelfCareAmountDisagreeDetailFragment selfCareAmountDisagreeDetailFragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(selfCareAmountDisagreeDetailFragment));
  }
}
