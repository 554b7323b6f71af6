package app.news.di;

import androidx.fragment.app.Fragment;

import com.telmerio.vls.app.news.NewsFragment;

import javax.inject.Provider;

/**
 * Provider that turns the Fragment supplied by fragmentProvider into a NewsFragment through
 * NewsModule.instance.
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
   * asNewsFragment is passed through dagger.internal.Preconditions.d before returning.
   */
  public static NewsFragment provideFragment(Fragment f) {
    return dagger.internal.Preconditions.d(NewsModule.instance.asNewsFragment(f));
  }
}
