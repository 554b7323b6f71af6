package app.ui.payments;

import com.telmerio.vls.app.payments.PaymentsPresenter;

import subscribe.offer.Checks;

import javax.inject.Provider;

/**
 * Static factory that binds the concrete PaymentsPresenter to the PaymentsPresenterContract type.
 */
public final class PaymentsPresenterProvider implements Provider<PaymentsPresenterContract> {
    /**
     * Callers receive the contract type, not the concrete presenter class.
     */
    public static PaymentsPresenterContract provide(PaymentsModule module, PaymentsPresenter presenter) {
        return Checks.requireProvided(module.bindPresenter(presenter));
    }
}
