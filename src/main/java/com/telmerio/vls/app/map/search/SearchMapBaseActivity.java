/*
 * Base activity for the search map screen that injects its members once the activity's context
 * becomes available. The constructor registers a listener that calls inject, and inject obtains
 * the component from this object and injects it as a SearchMapActivity.
 */
package com.telmerio.vls.app.map.search;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.telmerio.vls.app.base.BaseActivity;

public abstract class SearchMapBaseActivity extends BaseActivity {
    private boolean injected = false;

    SearchMapBaseActivity() {
        // Registered in the constructor so the listener is in place before the context becomes
        // available during creation.
        registerContextListener();
    }

    @Override // com.telmerio.vls.app.base.BaseActivity
    protected void inject() {
        if (!this.injected) {
            // Set before injecting, so any later inject call does nothing.
            this.injected = true;
            ((SearchMapActivityInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((SearchMapActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                SearchMapBaseActivity.this.inject();
            }
        });
    }
}
