package app.di;

import app.remote.api.DeviceApi;

import javax.inject.Provider;

import or.t_2;

import tm.b_2;

/**
 * Builds DeviceApi, which AccountRegistryProvider needs.
 */
public final class DeviceApiProvider implements Provider {


  /**
   * Built from the same t_2 client as the other Api providers.
   */
  public static DeviceApi provideDeviceApi(AppModule instance,
      t_2 tripsRepository) {
    return b_2.d(instance.provideDevicesApi(tripsRepository));
  }
}
