/*
 * Lets a screen presenter observe its lifecycle with default behaviour. onStateChanged forwards
 * every event to onLifecycleEvent, which starts the presenter on ON_START and empties its
 * disposables on ON_DESTROY. An implementer only supplies disposableGroups and dialogs.
 */
package com.telmerio.vls.app

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.mvp.ScreenPresenter
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * A presenter bound to its screen's lifecycle (PresenterView.bindPresenter): it starts with the
 * screen and, when the screen is destroyed, disposes of everything it still holds.
 */
interface LifecycleEventHandlers : ScreenPresenter, LifecycleEventObserver {

    /** Subscriptions grouped by a key of the presenter's choice, disposed of with the screen. */
    val disposableGroups: MutableMap<Any, CompositeDisposable>

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) = onLifecycleEvent(source, event)

    fun onLifecycleEvent(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_DESTROY -> {
                // clear() disposes each group's subscriptions but leaves the composites usable;
                // every other event, ON_STOP included, disposes nothing.
                disposableGroups.values.forEach { it.clear() }
                dialogs.clear()
            }
            else -> Unit
        }
    }
}
