package app.di;

import app.remote.api.DeviceApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

/**
 * Builds DeviceApi, which AccountRegistryProvider needs.
 */
public final class DeviceApiProvider implements Provider {


  /**
   * Built from the same Retrofit client as the other Api providers.
   */
  public static DeviceApi provideDeviceApi(AppModule instance,
      Retrofit tripsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideDevicesApi(tripsRepository));
  }

  // Only the static method above is used.
  @Override
  public Object get() {
    throw new UnsupportedOperationException();
  }
}
