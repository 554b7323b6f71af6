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
     * Sets the view up once, when it is not prepared yet, and marks it prepared.
     */
    fun prepare() {
        // Once the view is prepared the guard no longer holds, so later calls do nothing.
        if (isPrepared().not()) {
            onPrepare(null)
            // Passes no extras, then marks the view prepared.
            setPrepared(true)
        }
    }

    fun onDisconnect()

    fun onBackPressed()

    fun setPrepared(prepared: Boolean)

    fun onReconnected()

    fun runOnUiThread(runnable: Runnable)

    fun showError(throwable: Throwable)

    fun forcesContractReload(): Boolean

    fun onPrepare(extras: Bundle?)

    fun requiresLogin(): Boolean

    fun monitorsNetwork(): Boolean

    fun showLoading()

    fun isPrepared(): Boolean

    fun hideLoading()
}
