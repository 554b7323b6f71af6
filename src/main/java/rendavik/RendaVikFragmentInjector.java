/*
 * Single-method interface: inject takes the SelfCareRendaVikListFragment whose injected members
 * the implementor fills.
 */
package rendavik;

import com.telmerio.vls.app.selfcare.subscription.renew.SelfCareRendaVikListFragment;

/**
 * The component implements this to fill the fragment's injected members.
 */
public interface RendaVikFragmentInjector {

    void inject(SelfCareRendaVikListFragment fragment);
}
