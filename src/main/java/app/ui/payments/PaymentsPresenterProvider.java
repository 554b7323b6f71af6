/*
 * Exposes a concrete PaymentsPresenter as PaymentsPresenterContract through module.bindPresenter,
 * the type PaymentsFragmentSetters.setPresenter accepts; a null result throws.
 */
package app.ui.payments;

import com.telmerio.vls.app.payments.PaymentsPresenter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentsPresenterProvider {
    public static PaymentsPresenterContract provide(PaymentsModule module, PaymentsPresenter presenter) {
        return Preconditions.checkNotNullFromProvides(module.bindPresenter(presenter));
    }
}
