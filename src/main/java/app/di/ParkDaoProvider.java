/*
 * Gets the ParkDao from DatabaseModule.provideParkDao, which needs a VLSDatabase, the type
 * VLSDatabaseProvider returns; a null result throws NullPointerException and the Provider get
 * cannot be used.
 */
package app.di;

import app.db.ParkDao;

import com.telmerio.cyclocity.vls.data.source.local.room.VLSDatabase;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ParkDaoProvider implements Provider {


  public static ParkDao provideParkDao(DatabaseModule instance, VLSDatabase VLSDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideParkDao(VLSDatabase));
  }

  // Only the static method above is used.
  @Override
  public Object get() {
    throw new UnsupportedOperationException();
  }
}
