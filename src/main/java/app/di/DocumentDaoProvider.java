package app.di;

import app.db.DocumentDao;

import com.telmerio.cyclocity.vls.data.source.local.room.VLSDatabase;

import javax.inject.Provider;

import tm.b_2;

/**
 * Supplies the DocumentDao from the shared VLSDatabase.
 */
public final class DocumentDaoProvider implements Provider {


  /**
   * Uses the same database instance as the other DAOs.
   */
  public static DocumentDao provideDocumentDao(DatabaseModule instance, VLSDatabase VLSDatabase) {
    return b_2.d(instance.provideDocumentDao(VLSDatabase));
  }
}
