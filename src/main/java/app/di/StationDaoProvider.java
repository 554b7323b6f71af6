/*
 * Extracts the StationDao from a VLSDatabase through DatabaseModule.provideStationDao; the result
 * is null-checked, with NullPointerException on failure, and the Provider get throws instead of
 * answering.
 */
package app.di;

import app.db.StationDao;

import com.telmerio.cyclocity.vls.data.source.local.room.VLSDatabase;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class StationDaoProvider implements Provider {


  public static StationDao provideStationDao(DatabaseModule instance, VLSDatabase VLSDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideStationDao(VLSDatabase));
  }

  // Only the static method above is used.
  @Override
  public Object get() {
    throw new UnsupportedOperationException();
  }
}
