/*
 * Contract through which the generated component injects a BaseDialogFragment's members.
 */
package com.telmerio.vls.app.base;

public interface BaseDialogFragmentInjector {
  void inject(BaseDialogFragment baseDialogFragment);
}
