package app.di;

import app.db.AccountDao;

import com.telmerio.cyclocity.vls.data.source.local.room.VLSDatabase;

import javax.inject.Provider;

import tm.b_2;

/**
 * Supplies the AccountDao from the Room database.
 */
public final class VLSDatabaseDaoProvider implements Provider {


  /**
   * The database must already be built; the DAO comes from it.
   */
  public static AccountDao provideDao(DatabaseModule instance, VLSDatabase VLSDatabase) {
    return b_2.d(instance.provideAccountDao(VLSDatabase));
  }
}
