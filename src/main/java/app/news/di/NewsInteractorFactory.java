/*
 * Provides a NewsView by fetching a NewsFragment from viewProvider on each get and passing it to
 * the module's bindView. The static provideInteractor runs that step for a given module and
 * fragment and passes the result through Preconditions.d.
 */
package app.news.di;

import com.telmerio.vls.app.news.NewsFragment;

import javax.inject.Provider;

public final class NewsInteractorFactory implements Provider<NewsView> {
  private final NewsPresenterModule module;

  private final Provider<NewsFragment> viewProvider;

  private NewsInteractorFactory(NewsPresenterModule module,
      Provider<NewsFragment> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public NewsView get() {
    return provideInteractor(module, viewProvider.get());
  }

  public static NewsView provideInteractor(NewsPresenterModule instance, NewsFragment view) {
    return dagger.internal.Preconditions.d(instance.bindView(view));
  }
}
