/*
 * Provides a GetNewsUseCase built by NewsModule.instance.provideLoadNews from the NewsQuery that
 * apiProvider supplies on each get. The static provideStore runs that step directly through
 * Preconditions.d.
 */
package app.news.di;

import app.news.data.GetNewsUseCase;
import app.news.remote.NewsQuery;

import javax.inject.Provider;

public final class NewsStoreFactory implements Provider<GetNewsUseCase> {
  private final Provider<NewsQuery> apiProvider;

  private NewsStoreFactory(Provider<NewsQuery> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public GetNewsUseCase get() {
    return provideStore(apiProvider.get());
  }

  public static GetNewsUseCase provideStore(NewsQuery api) {
    return dagger.internal.Preconditions.d(NewsModule.instance.provideLoadNews(api));
  }
}
