/*
 * Supplies the GarteMexFragment by taking the Fragment from its provider and narrowing it through
 * GarteMexFragmentCaster.INSTANCE. If the caster returns null, a NullPointerException is thrown at
 * once.
 */
package com.telmerio.vls.app.gartemex;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class GarteMexFragmentProvider implements Provider<GarteMexFragment> {
  private final Provider<Fragment> fragmentProvider;

  public GarteMexFragmentProvider(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public GarteMexFragment get() {
    return provideFragment(fragmentProvider.get());
  }

  /**
   * Needs no provider, so code already holding a Fragment can call it directly.
   */
  public static GarteMexFragment provideFragment(Fragment fragment) {
    return Preconditions.checkNotNullFromProvides(GarteMexFragmentCaster.INSTANCE.asGarteMexFragment(fragment));
  }
}
