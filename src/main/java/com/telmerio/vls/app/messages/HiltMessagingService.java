/*
 * Base messaging service that injects its members at creation. onCreate calls inject before the
 * superclass runs. inject fetches the component through componentManager, which builds the manager
 * once under a lock and then returns the same instance.
 */
package com.telmerio.vls.app.messages;

import com.google.firebase.messaging.FirebaseMessagingService;

public abstract class HiltMessagingService extends FirebaseMessagingService implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * volatile so a manager set under the lock is seen fully built by threads that read it without
     * the lock.
     */
    private volatile dagger.hilt.android.internal.managers.ServiceComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    HiltMessagingService() {
    }

    @Override
    public void onCreate() {
        // Injection runs before the superclass onCreate, so the injected fields are set by the
        // time that code runs.
        inject();
        super.onCreate();
    }

    public final dagger.hilt.android.internal.managers.ServiceComponentManager componentManager() {
        // Double-checked: the unlocked test skips locking once the manager exists, and the locked
        // test stops two threads from both creating one.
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
        // Keeps injection to a single call per service instance.
        if (!this.injected) {
            this.injected = true;
            ((MessagesServiceInjector) generatedComponent()).inject((MessagesService) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Overridable factory; componentManager calls it only while holding componentLock.
     */
    protected dagger.hilt.android.internal.managers.ServiceComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ServiceComponentManager(this);
    }
}
