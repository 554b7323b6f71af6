/*
 * Contract the generated component implements to fill a TestActivity's fields.
 */
package com.telmerio.vls.app;

public interface TestActivityInjector {
    void injectTestActivity(TestActivity activity);
}
