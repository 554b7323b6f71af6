/*
 * Hands a VLSDatabase to DatabaseModule.provideSponsoringDao and returns the SponsoringDao it
 * yields, so the database must be available before this call; a null yield throws
 * NullPointerException and get always throws.
 */
package app.di;

import app.db.SponsoringDao;

import com.telmerio.cyclocity.vls.data.source.local.room.VLSDatabase;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SponsoringDaoProvider implements Provider {


  public static SponsoringDao provideSponsoringDao(DatabaseModule instance, VLSDatabase VLSDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideSponsoringDao(VLSDatabase));
  }

  // Only the static method above is used.
  @Override
  public Object get() {
    throw new UnsupportedOperationException();
  }
}
