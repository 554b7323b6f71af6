package app.di;

import app.db.SponsoringDao;

import com.telmerio.cyclocity.vls.data.source.local.room.VLSDatabase;

import javax.inject.Provider;

import tm.b_2;

/**
 * Supplies the SponsoringDao from the shared database.
 */
public final class SponsoringDaoProvider implements Provider {


  /**
   * Uses the same database instance as the other DAOs.
   */
  public static SponsoringDao provideSponsoringDao(DatabaseModule instance, VLSDatabase VLSDatabase) {
    return b_2.d(instance.provideSponsoringDao(VLSDatabase));
  }
}
