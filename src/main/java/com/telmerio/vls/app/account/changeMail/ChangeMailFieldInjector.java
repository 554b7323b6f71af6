/*
 * Stores the given presenter in the activity's presenter field, without any null check.
 */
package com.telmerio.vls.app.account.changeMail;

public final class ChangeMailFieldInjector {
    public static void injectPresenter(ChangeMailActivity instance,
            ChangeMailPresenter presenter) {
        instance.presenter = presenter;
    }
}
