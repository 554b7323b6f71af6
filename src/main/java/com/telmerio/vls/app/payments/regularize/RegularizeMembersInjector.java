/*
 * Writes injected values straight into RegularizeActivity's fields, so behavior and presenter must
 * stay visible to this package.
 */
package com.telmerio.vls.app.payments.regularize;

import app.behavior.AppBehavior;

public final class RegularizeMembersInjector {
    public static void setRouter(RegularizeActivity instance,
            AppBehavior router) {
        instance.behavior = router;
    }
    public static void setController(RegularizeActivity instance,
            RegularizeMvpPresenter controller) {
        instance.presenter = controller;
    }
}
