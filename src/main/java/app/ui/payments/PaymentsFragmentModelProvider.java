/*
 * Returns the PaymentsView that module.bindView derives from the given PaymentsFragment, throwing
 * a NullPointerException if the module returns null.
 */
package app.ui.payments;

import com.telmerio.vls.app.payments.PaymentsFragment;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentsFragmentModelProvider {
    public static PaymentsView provide(PaymentsModule module, PaymentsFragment fragment) {
        return Preconditions.checkNotNullFromProvides(module.bindView(fragment));
    }
}
