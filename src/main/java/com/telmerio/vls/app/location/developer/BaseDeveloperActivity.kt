/*
 * Gives developer screens a one-time injection and defers presenter loading to onPostCreate.
 * Android calls onPostCreate after onCreate and after any state restore, so the subclass's views
 * exist by then.
 */
package com.telmerio.vls.app.location.developer

import android.os.Bundle
import com.telmerio.vls.app.base.BaseActivity

/**
 * Base of the developer screens: injected through their own injector, they load their presenter
 * once onCreate has built the views.
 */
abstract class BaseDeveloperActivity : BaseActivity() {

    private var developerInjected = false

    override fun inject() {
        if (!developerInjected) {
            // The cast requires this activity to be a GPSLocationDeveloperActivity; the flag makes
            // later calls no-ops.
            developerInjected = true
            (generatedComponent() as DeveloperActivityInjector).injectDeveloperActivity(this as GPSLocationDeveloperActivity)
        }
    }

    abstract fun onLoadPresenter(savedInstanceState: Bundle?)

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        onLoadPresenter(savedInstanceState)
    }

    override fun requiresLogin(): Boolean = true

    /**
     * No extras are read, and reconnection triggers nothing.
     */
    override fun onPrepare(extras: Bundle?) {
    }

    override fun onReconnected() {
    }
}

/** The developer screens' injector (di/ActivityComponentImpl, part: guidance). */
interface DeveloperActivityInjector {
    fun injectDeveloperActivity(activity: GPSLocationDeveloperActivity)
}
