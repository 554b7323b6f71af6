/*
 * Static setters that write injected values into a SelfCareAmountDisagreeDetailFragment: the
 * AppBehavior goes to its analytics field and the presenter to its presenter field. Both fields
 * must be public, and nulls pass through unchecked.
 */
package app.selfcare.amountdisagree;

import app.behavior.AppBehavior;

import com.telmerio.vls.app.selfcare.amountDisagree.detail.SelfCareAmountDisagreeDetailFragment;

public final class AmountDisagreeDetailSetters {


  public static void setPresenterFactory(SelfCareAmountDisagreeDetailFragment instance,
      AppBehavior appBehavior) {
    instance.analytics = appBehavior;
  }


  public static void setNavigator(SelfCareAmountDisagreeDetailFragment instance,
      AmountDisagreeDetailPresenter amountDisagreeDetailPresenter) {
    instance.presenter = amountDisagreeDetailPresenter;
  }
}
