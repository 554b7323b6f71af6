/*
 * Assembles the NewsRepository from AppBehavior, a NewsFeedApi, a NewsDao and a SchedulerProvider
 * via AppModule.provideNewsRepository, so the api and DAO bindings must be resolvable before it. A
 * null result throws NullPointerException; get on an instance throws instead of returning.
 */
package app.di;

import app.behavior.AppBehavior;
import app.db.NewsDao;
import app.mvp.SchedulerProvider;
import app.remote.api.NewsFeedApi;

import domain.repository.NewsRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class NewsRepositoryProvider implements Provider {


  public static NewsRepository provideNewsRepository(AppModule instance,
          AppBehavior appBehavior, NewsFeedApi newsFeedApi, NewsDao newsDao,
          SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(instance
        .provideNewsRepository
        (appBehavior, newsFeedApi, newsDao, schedulerProvider));
  }

  // Only the static method above is used.
  @Override
  public Object get() {
    throw new UnsupportedOperationException();
  }
}
