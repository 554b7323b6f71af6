/*
 * Declares the single injection entry point for RegularizeActivity fields.
 */
package com.telmerio.vls.app.payments.regularize;

public interface RegularizeActivityInjector {
    /**
     * Inject {@link RegularizeActivity}
     */
    void injectRegularizeActivity(RegularizeActivity activity);
}
