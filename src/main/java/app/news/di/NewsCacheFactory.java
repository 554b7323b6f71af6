/*
 * Provides a NewsLoaderProvider by taking a GetNewsUseCase from its provider on each get and
 * handing it to NewsModule.instance.provideNewsLoader. The static provideCache runs that step
 * without an instance and passes the result through Preconditions.d.
 */
package app.news.di;

import app.news.data.GetNewsUseCase;

import javax.inject.Provider;

public final class NewsCacheFactory implements Provider<NewsLoaderProvider> {
  private final Provider<GetNewsUseCase> newsUseCaseProvider;

  private NewsCacheFactory(Provider<GetNewsUseCase> newsUseCaseProvider) {
    this.newsUseCaseProvider = newsUseCaseProvider;
  }

  @Override
  public NewsLoaderProvider get() {
    return provideCache(newsUseCaseProvider.get());
  }

  public static NewsLoaderProvider provideCache(GetNewsUseCase api) {
    return dagger.internal.Preconditions.d(NewsModule.instance.provideNewsLoader(api));
  }
}
