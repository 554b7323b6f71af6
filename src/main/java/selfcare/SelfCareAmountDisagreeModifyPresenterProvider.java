/*
 * Exposes the SelfCareAmountDisagreePresenter interface by passing the Impl instance from its
 * provider to the module's providePresenter on each get.
 */
package selfcare;

import javax.inject.Provider;

public final class SelfCareAmountDisagreeModifyPresenterProvider implements Provider<SelfCareAmountDisagreePresenter> {
  private final SelfCareModule module;
  private final Provider<SelfCareAmountDisagreePresenterImpl> presenter;

  public SelfCareAmountDisagreeModifyPresenterProvider(SelfCareModule module,
      Provider<SelfCareAmountDisagreePresenterImpl> presenter) {
    this.module = module;
    this.presenter = presenter;
  }

  @Override
  public SelfCareAmountDisagreePresenter get() {
    return providePresenter(module, presenter.get());
  }

  public static SelfCareAmountDisagreePresenter providePresenter(SelfCareModule instance,
      SelfCareAmountDisagreePresenterImpl presenter) {
    // A null from the module throws NullPointerException instead of being returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePresenter(presenter));
  }
}
