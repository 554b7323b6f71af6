/*
 * Pulls the DocumentDao out of a VLSDatabase via DatabaseModule.provideDocumentDao, so a
 * VLSDatabase must exist before this runs; a null DAO throws NullPointerException and get always
 * throws.
 */
package app.di;

import app.db.DocumentDao;

import com.telmerio.cyclocity.vls.data.source.local.room.VLSDatabase;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DocumentDaoProvider implements Provider {


  public static DocumentDao provideDocumentDao(DatabaseModule instance, VLSDatabase VLSDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideDocumentDao(VLSDatabase));
  }

  // Only the static method above is used.
  @Override
  public Object get() {
    throw new UnsupportedOperationException();
  }
}
