package com.telmerio.vls.app;

import android.content.Context;

import com.telmerio.vls.app.base.BaseActivity;

/**
 * Base activity that injects members once, triggered when a context becomes available.
 */
public abstract class TestActivityBase extends BaseActivity {

    private boolean membersInjected = false;

    /**
     * Registering in the constructor ensures injection runs before the activity's first use of a
     * context.
     */
    TestActivityBase() {
        registerContextListener();
    }

    @Override
    protected void inject() {
        // The flag makes injection idempotent if both the listener and a subclass call it.
        if (!membersInjected) {
            membersInjected = true;
            ((TestActivityInjector) ((sm.c_2) sm.e_2.a(this))
                .b1()).injectTestActivity((TestActivity) sm.e_2.a(this));
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new b.b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }
}
