package app.di;

import app.db.NewsDao;

import com.telmerio.cyclocity.vls.data.source.local.room.VLSDatabase;

import javax.inject.Provider;

import tm.b_2;

/**
 * Supplies the NewsDao from the shared database.
 */
public final class NewsDaoProvider implements Provider {


  /**
   * NewsRepositoryProvider consumes this DAO.
   */
  public static NewsDao provideNewsDao(DatabaseModule instance, VLSDatabase VLSDatabase) {
    return b_2.d(instance.provideNewsDao(VLSDatabase));
  }
}
