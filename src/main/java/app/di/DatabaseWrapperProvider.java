/*
 * Builds the PlaceService by handing a Context and a SchedulerProvider to
 * AppModule.providePlacesRepository; the value is null-checked on return, and the instance get
 * throws rather than supplying one.
 */
package app.di;

import android.content.Context;

import app.mvp.SchedulerProvider;
import app.service.PlaceService;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DatabaseWrapperProvider implements Provider {


  public static PlaceService provideDatabaseWrapper(AppModule instance,
      Context context, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providePlacesRepository(
        context, schedulerProvider
    ));
  }

  // Only the static method above is used.
  @Override
  public Object get() {
    throw new UnsupportedOperationException();
  }
}
