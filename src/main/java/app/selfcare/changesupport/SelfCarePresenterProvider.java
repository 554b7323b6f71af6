/*
 * Supplies a SubscriptionDetailPresenter by passing the SelfCarePresenter from presenterProvider
 * to SelfCareModule.providePresenter. The result has the SubscriptionDetailPresenter type that
 * SelfCareFieldSetter.setPresenter accepts.
 */
package app.selfcare.changesupport;

import javax.inject.Provider;

import subscription.detail.SubscriptionDetailPresenter;

import dagger.internal.Preconditions;

public final class SelfCarePresenterProvider implements Provider<SubscriptionDetailPresenter> {
  private final SelfCareModule module;
  private final Provider<SelfCarePresenter> presenterProvider;

  public SelfCarePresenterProvider(
      SelfCareModule module,
      Provider<SelfCarePresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SubscriptionDetailPresenter get() {
    return providePresenter(module, presenterProvider.get());
  }

  /**
   * Proxies {@link SelfCareModule#providePresenter(SelfCarePresenter)}.
   */
  public static SubscriptionDetailPresenter providePresenter(
      SelfCareModule instance,
      SelfCarePresenter presenter) {
    // A null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.providePresenter(presenter));
  }
}
