/*
 * Supplies a FaqsFragment by passing the Fragment from its provider to the shared
 * FragmentModule.INSTANCE. A null result throws NullPointerException, and nothing is cached
 * between calls.
 */
package com.telmerio.vls.app.faqs;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class FaqsFragmentProvider implements Provider<FaqsFragment> {
  private final Provider<Fragment> fragmentProvider;

  public FaqsFragmentProvider(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FaqsFragment get() {
    return provideFragment(fragmentProvider.get());
  }

  public static FaqsFragment provideFragment(Fragment fragment) {
    return Preconditions.checkNotNullFromProvides(FragmentModule.INSTANCE.provideFragment(fragment));
  }

}
