/*
 * Base for TestActivity that runs member injection once, as soon as the activity gets a context:
 * the constructor registers a listener whose callback calls inject, and the membersInjected flag
 * turns repeat calls into no-ops.
 */
package com.telmerio.vls.app;

import android.content.Context;

import com.telmerio.vls.app.base.BaseActivity;

public abstract class TestActivityBase extends BaseActivity {

    private boolean membersInjected = false;

    TestActivityBase() {
        registerContextListener();
    }

    @Override
    protected void inject() {
        // Guard keeps injection to one call.
        if (!membersInjected) {
            membersInjected = true;
            ((TestActivityInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.a(this))
                .generatedComponent()).injectTestActivity((TestActivity) dagger.hilt.internal.UnsafeCasts.a(this));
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
