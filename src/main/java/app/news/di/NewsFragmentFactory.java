package app.news.di;

import androidx.fragment.app.Fragment;

import com.telmerio.vls.app.news.NewsFragment;

import javax.inject.Provider;

/**
 * Provider that turns the Fragment supplied by fragmentProvider into a NewsFragment through
 * NewsModule.provideNewsFragment.
 */
public final class NewsFragmentFactory implements Provider<NewsFragment> {
  private final Provider<Fragment> fragmentProvider;

  private NewsFragmentFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public NewsFragment get() {
    return provideFragment(fragmentProvider.get());
  }

  /**
   * Static so the conversion can be called without building a factory; the result of
   * provideNewsFragment is passed through Preconditions.checkNotNullFromProvides before returning.
   */
  public static NewsFragment provideFragment(Fragment f) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(NewsModule.INSTANCE.provideNewsFragment(f));
  }
}
