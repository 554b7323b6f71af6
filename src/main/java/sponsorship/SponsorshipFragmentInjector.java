/*
 * A component implements it: inject receives the fragment instance and sets its injected fields.
 */
package sponsorship;

import com.telmerio.vls.app.account.sponsorship.SponsorshipFragment;

/**
 * Entry point that fills the fields of a SponsorshipFragment.
 */
public interface SponsorshipFragmentInjector {
    void inject(SponsorshipFragment fragment);
}
