/*
 * Exposes the concrete SelfCareAmountDisagreeDetailPresenter as the AmountDisagreeDetailPresenter
 * binding via AmountDisagreeDetailModule.providePresenter; that binding is the type
 * AmountDisagreeDetailSetters writes into the fragment's presenter field. Null results throw
 * NullPointerException.
 */
package app.selfcare.amountdisagree;

import com.telmerio.vls.app.selfcare.amountDisagree.detail.SelfCareAmountDisagreeDetailPresenter;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class AmountDisagreeDetailPresenterProvider {


  public static AmountDisagreeDetailPresenter provideAmountDisagreeDetailPresenter(
      AmountDisagreeDetailModule instance,
      SelfCareAmountDisagreeDetailPresenter selfCareAmountDisagreeDetailPresenter) {
    return Preconditions.checkNotNullFromProvides(
        instance.providePresenter(selfCareAmountDisagreeDetailPresenter));
  }
}
