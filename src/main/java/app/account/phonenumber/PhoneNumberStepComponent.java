/*
 * Declares the single method through which the fragment component fills the injected members of a
 * PhoneNumberStepFragment, keeping that fragment's wiring behind one narrow type.
 */
package app.account.phonenumber;

import com.telmerio.vls.app.account.complete.step.phonenumber.PhoneNumberStepFragment;

/**
 * The phone number step's injector, which HiltPhoneNumberStepFragment looks the fragment component
 * up as (Hilt's generated *_GeneratedInjector); FragmentComponentImpl implements it.
 */
public interface PhoneNumberStepComponent {
    void inject(PhoneNumberStepFragment fragment);
}
