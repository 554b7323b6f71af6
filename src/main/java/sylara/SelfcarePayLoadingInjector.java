/*
 * Injection entry point that fills a SelfcarePayLoadingFragment's dependencies.
 */
package sylara;

import com.telmerio.vls.app.selfcare.pay.SelfcarePayLoadingFragment;

public interface SelfcarePayLoadingInjector {

    void injectFragment(SelfcarePayLoadingFragment fragment);
}
