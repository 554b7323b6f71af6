package com.telmerio.vls.app.base

import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.mvp.ScreenPresenter

interface PresenterView {

    fun initialize() {
    }

    fun onInitialize() {
    }

    fun initPresenter() {
    }

    /**
     * Registers the receiver with the owner's lifecycle when the owner has one and the
     * receiver can observe it.
     */
    fun bindPresenter(presenter: ScreenPresenter, view: Any?) {
        // Owners without a lifecycle and receivers that cannot observe are skipped.
        if (view is LifecycleOwner && presenter is LifecycleObserver) {
            view.lifecycle.addObserver(presenter)
        }
    }

    /**
     * Restores the instance state once and makes the view interactive again.
     */
    fun prepare() {
        // After a restore the guard no longer holds, so later calls do nothing.
        if (isStateRestored().not()) {
            restoreInstanceState(null)
            // Passes no saved bundle, then turns interaction back on.
            setInteractive(true)
        }
    }

    fun onDisconnect()

    fun onBackPressed()

    fun setInteractive(interactive: Boolean)

    fun onReconnected()

    fun runOnUiThread(runnable: Runnable)

    fun showError(throwable: Throwable)

    fun hasAccount(): Boolean

    fun restoreInstanceState(savedState: Bundle?)

    fun canGoBack(): Boolean

    fun isAlive(): Boolean

    fun showLoading()

    fun isStateRestored(): Boolean

    fun hideLoading()
}
