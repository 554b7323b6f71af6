/*
 * One inject method typed to SelfCareCytaNiaFragment itself, so it fills no other fragment class.
 */
package cytania;

import com.telmerio.vls.app.selfcare.subscription.proof.SelfCareCytaNiaFragment;

/**
 * The component implements this to fill the fragment's injected members.
 */
public interface CytaNiaFragmentInjector {

    void inject(SelfCareCytaNiaFragment fragment);
}
