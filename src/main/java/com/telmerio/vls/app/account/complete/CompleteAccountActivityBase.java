/*
 * Base for CompleteAccountActivity whose constructor registers a context-available listener that
 * calls inject, so the generated component fills the activity's members once a context exists; the
 * membersInjected flag keeps that to a single run.
 */
package com.telmerio.vls.app.account.complete;

import android.content.Context;

import com.telmerio.vls.app.base.BaseActivity;

public abstract class CompleteAccountActivityBase extends BaseActivity {

    private boolean membersInjected = false;

    CompleteAccountActivityBase() {
        registerContextListener();
    }

    @Override
    protected void inject() {
        if (!membersInjected) {
            // Flag first, then the component call: a second call from the listener or a subclass
            // finds it set and skips injection.
            membersInjected = true;
            ((CompleteAccountActivityInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts
                .unsafeCast(this))
                .generatedComponent()).injectCompleteAccountActivity((CompleteAccountActivity) dagger.hilt.internal.UnsafeCasts
                .unsafeCast(this));
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }
}
