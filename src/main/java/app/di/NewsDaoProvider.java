/*
 * Takes the NewsDao from a VLSDatabase through DatabaseModule.provideNewsDao;
 * NewsRepositoryProvider takes this type as an input. A null DAO is rejected with
 * NullPointerException, and get always throws.
 */
package app.di;

import app.db.NewsDao;

import com.telmerio.cyclocity.vls.data.source.local.room.VLSDatabase;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class NewsDaoProvider implements Provider {


  public static NewsDao provideNewsDao(DatabaseModule instance, VLSDatabase VLSDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideNewsDao(VLSDatabase));
  }

  // Only the static method above is used.
  @Override
  public Object get() {
    throw new UnsupportedOperationException();
  }
}
