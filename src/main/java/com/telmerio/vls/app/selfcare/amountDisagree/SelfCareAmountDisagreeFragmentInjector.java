/*
 * Single-method contract that the base fragment casts its component to; the component fills
 * SelfCareAmountDisagreeFragment's members through it.
 */
package com.telmerio.vls.app.selfcare.amountDisagree;

/**
 * The component implements this to fill the amount-disagree sale list's injected members.
 */
public interface SelfCareAmountDisagreeFragmentInjector {

    void inject(SelfCareAmountDisagreeFragment fragment);
}
