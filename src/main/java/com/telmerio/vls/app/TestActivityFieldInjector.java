/*
 * Assigns the given MockMode to the activity's mockMode field.
 */
package com.telmerio.vls.app;

import mock.MockMode;

public final class TestActivityFieldInjector {
    public static void injectSession(TestActivity instance, MockMode session) {
        instance.mockMode = session;
    }
}
