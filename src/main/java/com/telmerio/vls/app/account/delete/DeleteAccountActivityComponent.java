package com.telmerio.vls.app.account.delete;

/*
 * Injects dependencies into the `DeleteAccountActivity`.
 */

public interface DeleteAccountActivityComponent {
  /**
   * Fills the injected fields of the given activity.
   */
  void inject(DeleteAccountActivity activity);
}
