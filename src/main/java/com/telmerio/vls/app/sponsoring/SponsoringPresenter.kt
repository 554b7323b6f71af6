/*
 * Drives the sponsoring screen. When its lifecycle owner reaches ON_START, it requests the
 * welcome-image document through the injected use case and, at the same time, starts a
 * three-second timer that asks the view to finish. Both subscriptions go into one
 * CompositeDisposable, exposed as dialogs, so clearing it cancels the load and the timer together.
 */
package com.telmerio.vls.app.sponsoring

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telmerio.cyclocity.vls.domain.model.sponsoring.Sponsoring
import app.extensions.addTo
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.mvp.SchedulerProvider
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SponsoringPresenter @Inject constructor(
        val view: SponsoringView,
        val useCases: SponsoringUseCases,
        private val schedulers: SchedulerProvider
) : SponsoringPresenterContract, LifecycleEventObserver {

    private val disposables = CompositeDisposable()

    override val dialogs: CompositeDisposable
        get() = disposables

    /**
     * Only ON_START triggers work and every other event is ignored, so each restart of the owner
     * loads the image again and schedules another close.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart()
            else -> {

            }
        }
    }

    // Closes the screen after three seconds.
    fun scheduleFinish() {
        Completable.timer(3, TimeUnit.SECONDS, schedulers.mainScheduler)
                .observeOn(schedulers.ioScheduler)
                .doOnComplete {
                    view.finish()
                }
                .subscribe({ }, { })
                .addTo(dialogs)
    }

    /**
     * The close timer does not wait for the load, so the screen closes after three seconds whether
     * or not the image has arrived.
     */
    override fun onStart() {
        loadWelcomeImage()

        scheduleFinish()
    }

    fun loadWelcomeImage() {
        useCases.loadSponsoring.execute(Sponsoring.Type.WELCOME_IMAGE)
                .observeOn(schedulers.ioScheduler)
                .subscribe(
                        { document ->
                            view.showSponsoringImage(document)
                        },
                        { error ->
                            view.showLoadSponsoringError(error)
                        }
                )
                .addTo(dialogs)

    }
}
