/*
 * Hands a GoogleAddressLookup to CabModule.provideGeocodeLocation and returns the resulting
 * AddressLookup, throwing NullPointerException if the module returns null.
 */
package app.cab;

import app.address.AddressLookup;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CABAdapterProvider {


  public static AddressLookup provideCABAdapter(CabModule instance,
      AddressLookup.GoogleAddressLookup googleAddressLookup) {
    return Preconditions.checkNotNullFromProvides(instance.provideGeocodeLocation(googleAddressLookup));
  }
}
