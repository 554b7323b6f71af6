/*
 * Single-method interface: when inject is called, its implementor sets SubscriptionsFragment's
 * injected fields.
 */
package subscriptionslist;

import com.telmerio.vls.app.subscriptions.SubscriptionsFragment;

/**
 * Injects the members of SubscriptionsFragment; the hand-written fragment component implements it.
 */
public interface SubscriptionsFragmentInjector {
  void inject(SubscriptionsFragment fragment);
}
