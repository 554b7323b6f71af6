package app.di;

import com.fasterxml.jackson.databind.ObjectMapper;

import javax.inject.Provider;

import tm.b_2;

import trip3.TripEventListener;

/**
 * Builds the TripEventListener through provideLogger, from a Jackson ObjectMapper.
 */
public final class ObjectMapperWrapperProvider implements Provider {


  /**
   * ApiServiceProvider consumes this listener.
   */
  public static TripEventListener provideObjectMapperWrapper(BluetoothModule instance,
      ObjectMapper objectMapper) {
    return b_2.d(instance.provideLogger(objectMapper));
  }
}
