/*
 * Supplies a ContentListUseCase built by ContentsModule.provideGetContents from the
 * ContentsInteractor that eventBusProvider returns. Its output type is what ContentsModelProvider
 * takes in, so the two chain: interactor to use case to ContentsProvider.
 */
package app.contents;

import javax.inject.Provider;

import contents.ContentListUseCase;
import contents2.ContentsInteractor;

import dagger.internal.Preconditions;

public final class ContentsPresenterProvider implements Provider<ContentListUseCase> {
  private final ContentsModule module;
  private final Provider<ContentsInteractor> eventBusProvider;

  public ContentsPresenterProvider(
      ContentsModule module,
      Provider<ContentsInteractor> eventBusProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public ContentListUseCase get() {
    return providePresenter(module, eventBusProvider.get());
  }

  /**
   * Proxies {@link ContentsModule#provideGetContents(ContentsInteractor)}.
   */
  public static ContentListUseCase providePresenter(
      ContentsModule instance,
      ContentsInteractor eventBus) {
    // A null from the module ends in NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        instance.provideGetContents(eventBus));
  }
}
