/*
 * Builds a ContentsDialogPresenter by passing the ContentsPresenter from presenterProvider to
 * ContentsModule.provideContentsPresenter. get() asks presenterProvider again on every call and
 * keeps nothing, so any reuse depends on the upstream provider.
 */
package app.contents;

import com.telmerio.vls.app.dialogs.contents.ContentsPresenter;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ContentsDialogPresenterProvider implements Provider<ContentsDialogPresenter> {
  private final ContentsModule module;
  private final Provider<ContentsPresenter> presenterProvider;

  public ContentsDialogPresenterProvider(
      ContentsModule module,
      Provider<ContentsPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ContentsDialogPresenter get() {
    return provideContentsPresenter(module, presenterProvider.get());
  }

  /**
   * Proxies {@link ContentsModule#provideContentsPresenter(ContentsPresenter)}.
   */
  public static ContentsDialogPresenter provideContentsPresenter(
      ContentsModule instance,
      ContentsPresenter presenter) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideContentsPresenter(presenter));
  }
}
