/*
 * Supplies a ContentsProvider by handing the ContentListUseCase from presenterProvider to
 * ContentsModule.provideContentsProvider. The static provideModel does the same for callers that
 * already hold both values.
 */
package app.contents;

import javax.inject.Provider;

import contents.ContentListUseCase;

import dagger.internal.Preconditions;

public final class ContentsModelProvider implements Provider<ContentsProvider> {
  private final ContentsModule module;
  private final Provider<ContentListUseCase> presenterProvider;

  public ContentsModelProvider(
      ContentsModule module,
      Provider<ContentListUseCase> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ContentsProvider get() {
    return provideModel(module, presenterProvider.get());
  }

  /**
   * Proxies {@link ContentsModule#provideContentsProvider(ContentListUseCase)}.
   */
  public static ContentsProvider provideModel(
      ContentsModule instance,
      ContentListUseCase presenter) {
    // Throws NullPointerException when the module returns null instead of passing null on.
    return Preconditions.checkNotNullFromProvides(
        instance.provideContentsProvider(presenter));
  }
}
