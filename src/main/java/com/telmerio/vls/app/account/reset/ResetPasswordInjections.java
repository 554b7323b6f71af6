/*
 * Stores the presenter straight into the activity's field, with no null check.
 */
package com.telmerio.vls.app.account.reset;

public final class ResetPasswordInjections {
  public static void setPresenter(ResetPasswordActivity activity, ResetPasswordContract contract) {
    activity.presenter = contract;
  }
}
