/*
 * Assigns the AppBehavior straight into SelfcarePayLoadingFragment's public behavior field, and a
 * later call overwrites any earlier value.
 */
package sylara;

import app.behavior.AppBehavior;

import com.telmerio.vls.app.selfcare.pay.SelfcarePayLoadingFragment;

public final class SelfcarePayLoadingMembersInjector {

    public static void injectBehavior(SelfcarePayLoadingFragment instance, AppBehavior appBehavior) {
        instance.behavior = appBehavior;
    }
}
