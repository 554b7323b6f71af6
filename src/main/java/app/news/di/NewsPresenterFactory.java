/*
 * Provides a NewsPresenterContract by fetching a NewsPresenter on each get and binding it through
 * the module's bindPresenter. The static providePresenter runs that binding for any module and
 * presenter passed in and returns the result through Preconditions.d, so get only wraps it.
 */
package app.news.di;

import com.telmerio.vls.app.news.NewsPresenter;

import javax.inject.Provider;

public final class NewsPresenterFactory implements Provider<NewsPresenterContract> {
  private final NewsPresenterModule module;

  private final Provider<NewsPresenter> presenterProvider;

  private NewsPresenterFactory(NewsPresenterModule module,
      Provider<NewsPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public NewsPresenterContract get() {
    return providePresenter(module, presenterProvider.get());
  }

  public static NewsPresenterContract providePresenter(NewsPresenterModule instance,
      NewsPresenter presenter) {
    return dagger.internal.Preconditions.d(instance.bindPresenter(presenter));
  }
}
