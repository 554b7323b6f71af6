/*
 * Produces the TripEventListener by giving a Jackson ObjectMapper to
 * BluetoothModule.provideLogger; this is the same type ApiServiceProvider takes to build the
 * BikeHardwareRepository. Null results throw, as does get.
 */
package app.di;

import com.fasterxml.jackson.databind.ObjectMapper;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import trip3.TripEventListener;

public final class ObjectMapperWrapperProvider implements Provider {


  public static TripEventListener provideObjectMapperWrapper(BluetoothModule instance,
      ObjectMapper objectMapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideLogger(objectMapper));
  }

  // Only the static method above is used.
  @Override
  public Object get() {
    throw new UnsupportedOperationException();
  }
}
