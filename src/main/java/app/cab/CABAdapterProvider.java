package app.cab;

import app.address.AddressLookup;

import javax.inject.Provider;

import tm.b_2;

/**
 * Supplies the AddressLookup binding for the CAB screen.
 */
public final class CABAdapterProvider implements Provider {


  /**
   * Hands the geocoding lookup to the module, which may wrap or return it.
   */
  public static AddressLookup provideCABAdapter(CabModule instance,
      AddressLookup.GoogleAddressLookup googleAddressLookup) {
    return b_2.d(instance.provideGeocodeLocation(googleAddressLookup));
  }
}
