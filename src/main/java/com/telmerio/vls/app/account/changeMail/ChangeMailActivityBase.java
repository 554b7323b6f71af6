/*
 * Base for ChangeMailActivity whose constructor registers a context-available listener, so member
 * injection runs through the generated component once the activity has a context; the
 * membersInjected flag ensures the injection happens only once.
 */
package com.telmerio.vls.app.account.changeMail;

import android.content.Context;

import com.telmerio.vls.app.base.BaseActivity;

public abstract class ChangeMailActivityBase extends BaseActivity {

    private boolean membersInjected = false;

    ChangeMailActivityBase() {
        registerContextListener();
    }

    @Override
    protected void inject() {
        if (!membersInjected) {
            // The flag is set before the component call, so any later call, including one from the
            // listener, returns without injecting again.
            membersInjected = true;
            ((ChangeMailActivityInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts
                .unsafeCast(this))
                .generatedComponent()).injectChangeMailActivity((ChangeMailActivity) dagger.hilt.internal.UnsafeCasts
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
