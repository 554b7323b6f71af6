package com.telmerio.vls.app.sponsoring;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import provisions.ProvidedInstances;

/**
 * Casts the given fragment to the sponsoring fragment type.
 */
public final class SponsoringFragmentFactory implements Provider {
  public static SponsoringFragment provideFragment(Fragment fragment) {
    // The cast result is passed on through ProvidedInstances.create.
    return ProvidedInstances.create(FragmentCaster.INSTANCE.asSponsoringFragment(fragment));
  }
}
