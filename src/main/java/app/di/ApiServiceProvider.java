/*
 * Builds the BikeHardwareRepository by passing a SchedulerProvider, a TripEventListener and a
 * Context to BluetoothModule.provideBleService. The result is null-checked before it is returned,
 * with NullPointerException on failure, and the Provider get cannot produce one.
 */
package app.di;

import android.content.Context;

import app.mvp.SchedulerProvider;

import domain.repository.BikeHardwareRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import trip3.TripEventListener;

public final class ApiServiceProvider implements Provider {


  public static BikeHardwareRepository provideApiService(BluetoothModule instance,
      SchedulerProvider schedulerProvider, TripEventListener tripEventListener,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideBleService(schedulerProvider, tripEventListener, context));
  }

  // Only the static method above is used.
  @Override
  public Object get() {
    throw new UnsupportedOperationException();
  }
}
