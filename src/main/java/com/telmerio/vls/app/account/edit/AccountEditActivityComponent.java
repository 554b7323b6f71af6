package com.telmerio.vls.app.account.edit;

/*
 * Injects dependencies into the `AccountEditActivity`.
 */

public interface AccountEditActivityComponent {
  /**
   * Fills the injected fields of the given activity.
   */
  void inject(AccountEditActivity activity);
}
