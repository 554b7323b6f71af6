/*
 * Builds the VLSDatabase from an Android Context via DatabaseModule.provideDatabase; each DAO
 * provider in this package takes that type as input. A null database throws NullPointerException,
 * and get throws.
 */
package app.di;

import android.content.Context;

import com.telmerio.cyclocity.vls.data.source.local.room.VLSDatabase;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class VLSDatabaseProvider implements Provider {


  public static VLSDatabase provideVLSDatabase(DatabaseModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(context));
  }

  // Only the static method above is used.
  @Override
  public Object get() {
    throw new UnsupportedOperationException();
  }
}
