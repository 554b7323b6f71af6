/*
 * Loads groupings through the injected use cases and forwards each result or error to the
 * GroupsView. Subscriptions go into dialogs, which is cleared on ON_STOP, disposing any request
 * still running.
 */
package com.telmerio.vls.app.offers.groups

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.extensions.addTo
import groups.offers.GroupsPresenter
import groups.offers.GroupsUseCases
import groups.offers.GroupsView
import javax.inject.Inject
import app.mvp.SchedulerProvider
import groupings.GroupingsUseCase

class GroupsOffersPresenter @Inject constructor(
        val view: GroupsView,
        val useCases: GroupsUseCases,
        private val schedulers: SchedulerProvider
) : GroupsPresenter, LifecycleEventObserver {

    override val dialogs = CompositeDisposable()

    /**
     * Nothing starts here; loading begins only when the view calls loadGroups.
     */
    override fun onStart() {}

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> dialogs.clear()
            else -> Unit
        }
    }

    override fun loadGroups() {
        // Uses a default Input, so every call requests the same groupings; the view's hideLoading
        // runs on subscribe, before any result arrives.
        useCases.getGroups()
                .execute(GroupingsUseCase.Input())
                .observeOn(schedulers.ioScheduler)
                .doOnSubscribe { view.hideLoading() }
                .subscribe({
                    view.showGroups(it)
                }, {
                    view.showError(it)
                }).addTo(dialogs)
    }
}
