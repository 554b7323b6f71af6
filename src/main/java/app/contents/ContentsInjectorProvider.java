/*
 * Narrows the Fragment from fragmentProvider to a ContentsDialogFragment through
 * ContentsDialogCast.INSTANCE.asContentsDialog. A null result from that cast method makes
 * provideInjector throw NullPointerException, and get() fetches a new Fragment on each call.
 */
package app.contents;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ContentsInjectorProvider implements Provider<ContentsDialogFragment> {
  private final Provider<Fragment> fragmentProvider;

  public ContentsInjectorProvider(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ContentsDialogFragment get() {
    return provideInjector(fragmentProvider.get());
  }

  /**
   * Proxies {@link ContentsDialogCast#asContentsDialog(Fragment)}.
   */
  public static ContentsDialogFragment provideInjector(
      Fragment fragment) {
    return Preconditions.checkNotNullFromProvides(
        ContentsDialogCast.INSTANCE.asContentsDialog(fragment));
  }
}
