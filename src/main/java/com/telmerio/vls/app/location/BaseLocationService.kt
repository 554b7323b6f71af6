/*
 * Injects the location service once through the service component, before Service.onCreate runs.
 * The component manager is created lazily on first use, after the service object exists.
 */
package com.telmerio.vls.app.location

import android.app.Service
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Hilt base of the trip's location service: the service is injected (through
 * LocationServiceInjector) before its own onCreate runs.
 */
abstract class BaseLocationService : Service(), GeneratedComponentManagerHolder {

    private val componentManager by lazy { ServiceComponentManager(this) }
    private var injected = false

    override fun onCreate() {
        if (!injected) {
            // The flag guards against a second injection. The casts need the component to
            // implement LocationServiceInjector and the service to be a LocationForegroundService.
            injected = true
            (generatedComponent() as LocationServiceInjector).injectLocationService(this as LocationForegroundService)
        }
        super.onCreate()
    }

    override fun componentManager(): ServiceComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()
}

/** The location service's injector (di/ServiceComponentImpl, part: guidance). */
interface LocationServiceInjector {
    fun injectLocationService(service: LocationForegroundService)
}
