/*
 * Gives the application a lazily built dependency component and injects VLSApplication's fields
 * once, before MatomoApplication's onCreate runs. generatedComponent() forwards to the manager,
 * which calls the supplier on the first request and hands back that same component afterwards.
 */
package com.telmerio.vls;

import androidx.annotation.CallSuper;

import com.telmerio.vls.di.SingletonComponentImpl;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import org.matomo.sdk.extra.MatomoApplication;

/**
 * The Hilt application base of VLSApplication (what Hilt's Gradle plugin generates as
 * Hilt_VLSApplication; the first commit lacks it). It owns the application component manager,
 * which builds the hand-written singleton component on first use, and injects the application's
 * fields in onCreate before anything else runs. The activity, fragment and service component
 * managers of the Hilt bases find the component through getApplication().
 */
public abstract class BaseApplication extends MatomoApplication implements GeneratedComponentManagerHolder {

    private boolean injected = false;

    /**
     * The supplier passes this application to the component; it runs only when the component is
     * first asked for, not when the field is initialised.
     */
    private final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(() -> new SingletonComponentImpl(BaseApplication.this));

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @CallSuper
    @Override
    public void onCreate() {
        hiltInternalInject();
        super.onCreate();
    }

    /**
     * The cast needs the component to implement AppInjector and this object to be a
     * VLSApplication; the flag turns any later call into a no-op.
     */
    protected void hiltInternalInject() {
        if (!injected) {
            injected = true;
            ((AppInjector) generatedComponent()).inject(UnsafeCasts.<VLSApplication>unsafeCast(this));
        }
    }
}
