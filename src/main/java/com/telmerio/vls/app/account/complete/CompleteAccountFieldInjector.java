/*
 * Static setters that fill CompleteAccountActivity fields: injectDataSource stores an AppBehavior
 * in behavior, and injectPresenter stores the CompleteAccountContract in presenter.
 */
package com.telmerio.vls.app.account.complete;

import app.behavior.AppBehavior;

public final class CompleteAccountFieldInjector {
    public static void injectDataSource(CompleteAccountActivity instance,
            AppBehavior behavior) {
        instance.behavior = behavior;
    }

    public static void injectPresenter(CompleteAccountActivity instance,
            CompleteAccountContract presenter) {
        instance.presenter = presenter;
    }
}
