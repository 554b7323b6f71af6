/*
 * Injects the fields of AccountAuthenticatorService when the service is created. onCreate calls
 * inject, which gets the component from a lazily built ServiceComponentManager and passes in this
 * instance, cast to AccountAuthenticatorService; so the running service must be one. Subclasses
 * can override createComponentManager to supply the manager.
 */
package com.telmerio.cyclocity.vls.core.authenticator;

import android.app.Service;

/**
 * Hilt base for the account authenticator service; the component manager is created lazily and
 * shared.
 */
public abstract class HiltAccountAuthenticatorService extends Service implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * volatile lets the unlocked null check in componentManager see a fully built manager that
     * another thread created.
     */
    private volatile dagger.hilt.android.internal.managers.ServiceComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend it.
     */
    HiltAccountAuthenticatorService() {
    }

    @Override
    public void onCreate() {
        // Injection precedes super.onCreate so fields are set before the service starts running.
        inject();
        super.onCreate();
    }

    public final dagger.hilt.android.internal.managers.ServiceComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected void inject() {
        // Only the first call injects, which makes a repeated onCreate harmless.
        if (!this.injected) {
            this.injected = true;
            ((AuthenticatorServiceInjector) generatedComponent()).injectAccountAuthenticatorService((AccountAuthenticatorService) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Runs once per instance, because componentManager checks for null again under componentLock
     * before calling it.
     */
    protected dagger.hilt.android.internal.managers.ServiceComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ServiceComponentManager(this);
    }
}
