/*
 * Injects the self-care list activity once its context becomes available. The constructor
 * registers a listener whose callback calls inject(), and inject() fetches the generated component
 * and uses it as a SelfCareListActivityInjector.
 */
package com.telmerio.vls.app.selfcare.list;

import android.content.Context;

import com.telmerio.vls.app.base.BaseActivity;

public abstract class SelfCareListActivityHilt extends BaseActivity {

    private boolean injected = false;

    SelfCareListActivityHilt() {
        registerContextListener();
    }

    @Override
    protected void inject() {
        // The flag turns any further inject() calls, such as repeated context callbacks, into
        // no-ops.
        if (!injected) {
            injected = true;
            ((SelfCareListActivityInjector)((dagger.hilt.internal.GeneratedComponentManagerHolder)dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).injectActivity((SelfCareListActivity)dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener(){
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }
}
