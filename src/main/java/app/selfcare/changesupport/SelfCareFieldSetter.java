/*
 * Assigns a SubscriptionDetailPresenter to the fragment's presenter field, overwriting any earlier
 * value. No null check is made, so null is stored as given.
 */
package app.selfcare.changesupport;

import com.telmerio.vls.app.selfcare.changeSupport.detail.SelfCareChangeSupportDetailFragment;

import subscription.detail.SubscriptionDetailPresenter;

public final class SelfCareFieldSetter {
  public static void setPresenter(
      SelfCareChangeSupportDetailFragment instance, SubscriptionDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
