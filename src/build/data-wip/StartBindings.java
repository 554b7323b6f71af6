package com.telmerio.vls.di;

// Compile-check only (never in sources.txt): the three bindings DataBindings takes from the start
// group's real StartBindings, which is not in the tree yet.
final class StartBindings {
    static app.behavior.AppBehavior appBehavior(SingletonComponentImpl c) {
        return c.singleton("AppBehavior", () -> new com.telmerio.cyclocity.vls.core.CoreBehavior(c.application));
    }

    static app.mvp.SchedulerProvider schedulerProvider(SingletonComponentImpl c) {
        throw new UnsupportedOperationException();
    }

    static app.mvp.SessionView sessionView(SingletonComponentImpl c) {
        throw new UnsupportedOperationException();
    }
}
