/*
 * Declares the one method the component uses to inject a SubscriptionActivity.
 */
package com.telmerio.vls.app.subscriptions.details;

public interface SubscriptionActivityInjector {
  void inject(SubscriptionActivity subscriptionActivity);
}
