/*
 * Supplies a ContentsView by passing the ContentsDialogFragment from fragmentProvider to
 * ContentsModule.provideContentsView. That fragment type is what ContentsInjectorProvider yields,
 * and get() requests a fresh one every time.
 */
package app.contents;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ContentsViewProvider implements Provider<ContentsView> {
  private final ContentsModule module;
  private final Provider<ContentsDialogFragment> fragmentProvider;

  public ContentsViewProvider(
      ContentsModule module,
      Provider<ContentsDialogFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ContentsView get() {
    return provideView(module, fragmentProvider.get());
  }

  /**
   * Proxies {@link ContentsModule#provideContentsView(ContentsDialogFragment)}.
   */
  public static ContentsView provideView(
      ContentsModule instance,
      ContentsDialogFragment fragment) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideContentsView(fragment));
  }
}
