/*
 * Writes the navigator and presenter directly into a PaymentsFragment's fields; the AppBehavior
 * argument is stored in the field named behavior.
 */
package app.ui.payments;

import com.telmerio.vls.app.payments.PaymentsFragment;

import app.behavior.AppBehavior;

public final class PaymentsFragmentSetters {
    public static void setNavigator(PaymentsFragment instance, AppBehavior navigator) {
        instance.behavior = navigator;
    }

    public static void setPresenter(PaymentsFragment instance, PaymentsPresenterContract presenter) {
        instance.presenter = presenter;
    }
}
