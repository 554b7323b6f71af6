/*
 * Returns the AccountDao from DatabaseModule.provideAccountDao over a VLSDatabase;
 * RepositoryProvider takes this type as one of its inputs. A null DAO throws NullPointerException,
 * and get always throws.
 */
package app.di;

import app.db.AccountDao;

import com.telmerio.cyclocity.vls.data.source.local.room.VLSDatabase;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class VLSDatabaseDaoProvider implements Provider {


  public static AccountDao provideDao(DatabaseModule instance, VLSDatabase VLSDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountDao(VLSDatabase));
  }

  // Only the static method above is used.
  @Override
  public Object get() {
    throw new UnsupportedOperationException();
  }
}
