/*
 * Supplies a SubscriptionDetailView by handing the SelfCareChangeSupportDetailFragment from
 * fragmentProvider to SelfCareModule.provideView. The fragment type matches what
 * SelfCareDetailFragmentProvider yields, so that provider can feed this one.
 */
package app.selfcare.changesupport;

import com.telmerio.vls.app.selfcare.changeSupport.detail.SelfCareChangeSupportDetailFragment;

import javax.inject.Provider;

import subscription.detail.SubscriptionDetailView;

import dagger.internal.Preconditions;

public final class SelfCareChangeSupportProvider implements Provider<SubscriptionDetailView> {
  private final SelfCareModule module;
  private final Provider<SelfCareChangeSupportDetailFragment> fragmentProvider;

  public SelfCareChangeSupportProvider(
      SelfCareModule module,
      Provider<SelfCareChangeSupportDetailFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SubscriptionDetailView get() {
    // Fetches the fragment anew on each call; nothing is cached here.
    return provideChangeSupport(module, fragmentProvider.get());
  }

  /**
   * Proxies {@link SelfCareModule#provideView(SelfCareChangeSupportDetailFragment)}.
   */
  public static SubscriptionDetailView provideChangeSupport(
      SelfCareModule instance,
      SelfCareChangeSupportDetailFragment fragment) {
    // NullPointerException is thrown if provideView returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideView(fragment));
  }
}
