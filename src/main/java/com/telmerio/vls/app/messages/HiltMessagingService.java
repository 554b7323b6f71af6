package com.telmerio.vls.app.messages;

import com.google.firebase.messaging.FirebaseMessagingService;

/**
 * Hilt base for the messaging service; the component manager is created lazily and shared.
 */
public abstract class HiltMessagingService extends FirebaseMessagingService implements sm.c_2 {
    private volatile dagger.hilt.android.internal.managers.g_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    HiltMessagingService() {
    }

    @Override
    public void onCreate() {
        // Injection precedes super.onCreate so fields are set before the service starts running.
        inject();
        super.onCreate();
    }

    public final dagger.hilt.android.internal.managers.g_2 getComponentManager() {
        // Double-checked locking; the volatile field makes the published manager visible to other
        // threads.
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
            ((MessagesServiceInjector) b1()).inject((MessagesService) sm.e_2.a(this));
        }
    }

    @Override // sm.c_2
    public final Object b1() {
        return getComponentManager().b1();
    }

    protected dagger.hilt.android.internal.managers.g_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.g_2(this);
    }
}
