/*
 * Validates the badge number step. validate asks the view whether the input has content; on
 * failure it shows the error dialog and returns a Completable failing with
 * StepException.Validation. On success it copies the badge number into the shared userChoices.code
 * and completes. ON_START and ON_STOP lifecycle events are forwarded to onStart and onStop.
 */
package com.telmerio.vls.app.subscribe.step.badgeNumber

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telmerio.vls.widget.stepper.StepException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import alvelio.AlveLio
import app.badgenumber.StepPresenter
import app.badgenumber.BadgeNumberStepView

class BadgeNumberStepPresenter @Inject constructor(
        val view: BadgeNumberStepView,
        val userChoices: AlveLio
) : StepPresenter, LifecycleEventObserver {

    override val dialogs: CompositeDisposable = CompositeDisposable()

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> Unit
        }
    }

    override fun validate(): Completable {
        if (!isValid()) {
            view.showValidationError()
            return Completable.error(StepException.Validation())
        }
        // The write happens only after the check passes, so an empty badge number never reaches
        // userChoices.
        userChoices.code = view.badgeNumber
        return Completable.complete()
    }

    // Lifecycle
    override fun onStart() {
    }

    fun isValid(): Boolean = view.isInputValid()
}
