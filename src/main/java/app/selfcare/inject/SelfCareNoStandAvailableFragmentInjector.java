/*
 * Contract for injecting the members of a SelfCareNoStandAvailableFragment instance.
 */
package app.selfcare.inject;

import com.telmerio.vls.app.selfcare.noStandAvailable.SelfCareNoStandAvailableFragment;

public interface SelfCareNoStandAvailableFragmentInjector
{
	void injectFragment(SelfCareNoStandAvailableFragment fragment);
}
