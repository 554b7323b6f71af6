/*
 * Converts a generic Fragment to PaymentsFragment through
 * PaymentsFragmentCaster.asPaymentsFragment; checkNotNullFromProvides throws if the conversion
 * yields null, so callers always receive a non-null fragment.
 */
package app.ui.payments;

import androidx.fragment.app.Fragment;

import com.telmerio.vls.app.payments.PaymentsFragment;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentsFragmentProvider {
    public static PaymentsFragment provide(Fragment roomFragment) {
        PaymentsFragment activity = Preconditions.checkNotNullFromProvides(PaymentsFragmentCaster.INSTANCE.asPaymentsFragment(roomFragment));

        return activity;
    }
}
