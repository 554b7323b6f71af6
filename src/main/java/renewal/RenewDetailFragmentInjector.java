/*
 * Single-method interface: inject takes the SelfCareRendaVikDetailFragment whose injected members
 * the implementing component fills.
 */
package renewal;

import com.telmerio.vls.app.selfcare.subscription.renew.detail.SelfCareRendaVikDetailFragment;

/**
 * The component implements this to fill the fragment's injected members.
 */
public interface RenewDetailFragmentInjector {

    void inject(SelfCareRendaVikDetailFragment fragment);
}
