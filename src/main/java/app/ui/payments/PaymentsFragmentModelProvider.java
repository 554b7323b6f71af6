package app.ui.payments;

import com.telmerio.vls.app.payments.PaymentsFragment;

import subscribe.offer.Checks;

import javax.inject.Provider;

/**
 * Static factory that exposes the fragment as the PaymentsView of the payments screen.
 */
public final class PaymentsFragmentModelProvider implements Provider<PaymentsView> {
    public static PaymentsView provide(PaymentsModule module, PaymentsFragment fragment) {
        return Checks.requireProvided(module.bindView(fragment));
    }
}
