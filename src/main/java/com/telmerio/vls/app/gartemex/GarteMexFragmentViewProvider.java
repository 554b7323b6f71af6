/*
 * Produces the GarteMexView by letting GarteMexModule.bindView adapt the fragment taken from the
 * fragment provider. The view object therefore comes from the module's binding of that fragment.
 */
package com.telmerio.vls.app.gartemex;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class GarteMexFragmentViewProvider implements Provider<GarteMexView> {
  private final GarteMexModule module;

  private final Provider<GarteMexFragment> fragmentProvider;

  public GarteMexFragmentViewProvider(GarteMexModule module,
      Provider<GarteMexFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public GarteMexView get() {
    return provideFragmentView(module, fragmentProvider.get());
  }

  public static GarteMexView provideFragmentView(GarteMexModule instance,
      GarteMexFragment fragment) {
    // A null from bindView throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.bindView(fragment));
  }
}
