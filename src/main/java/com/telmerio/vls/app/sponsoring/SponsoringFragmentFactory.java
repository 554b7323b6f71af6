/*
 * Turns a plain Fragment into a SponsoringFragment through FragmentCaster and rejects a null
 * result with the provides null check, which throws.
 */
package com.telmerio.vls.app.sponsoring;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SponsoringFragmentFactory {
  public static SponsoringFragment provideFragment(Fragment fragment) {
    // The cast result is passed on through Preconditions.create.
    return Preconditions.checkNotNullFromProvides(FragmentCaster.INSTANCE.asSponsoringFragment(fragment));
  }
}
