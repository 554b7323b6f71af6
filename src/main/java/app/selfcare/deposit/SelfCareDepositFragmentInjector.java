/*
 * Contract for injecting dependencies into a given SelfCareDepositFragment instance.
 */
package app.selfcare.deposit;

import com.telmerio.vls.app.selfcare.stolenbike.deposit.SelfCareDepositFragment;

public interface SelfCareDepositFragmentInjector {
    void inject(SelfCareDepositFragment fragment);
}
