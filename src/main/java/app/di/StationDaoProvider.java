package app.di;

import app.db.StationDao;

import com.telmerio.cyclocity.vls.data.source.local.room.VLSDatabase;

import javax.inject.Provider;

import tm.b_2;

/**
 * Supplies the StationDao from the shared database.
 */
public final class StationDaoProvider implements Provider {


  /**
   * Uses the same database instance as the other DAOs.
   */
  public static StationDao provideStationDao(DatabaseModule instance, VLSDatabase VLSDatabase) {
    return b_2.d(instance.provideStationDao(VLSDatabase));
  }
}
