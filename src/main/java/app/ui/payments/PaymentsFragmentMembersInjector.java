/*
 * Declares the injection method that fills a PaymentsFragment's dependencies.
 */
package app.ui.payments;

import com.telmerio.vls.app.payments.PaymentsFragment;

public interface PaymentsFragmentMembersInjector {
    void injectPaymentsFragment(PaymentsFragment fragment);
}
