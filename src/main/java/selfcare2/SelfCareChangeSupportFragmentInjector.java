/*
 * Static setter that writes a self-care presenter contract into the fragment's presenter field
 * from outside.
 */
package selfcare2;

import com.telmerio.vls.app.selfcare.changeSupport.SelfCareChangeSupportFragment;

import subscriptions.selfcare.SelfCarePresenterContract;

public final class SelfCareChangeSupportFragmentInjector {
    public static void setListener(SelfCareChangeSupportFragment fragment, SelfCarePresenterContract presenter) {
        fragment.presenter = presenter;
    }
}
