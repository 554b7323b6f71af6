/*
 * Drives the events screen. On every ON_START it requests the next page through the paged action,
 * tracking a page counter and an end flag, and it loads one event's details through the detail
 * action. Each request wraps the call in the view's loading bar or progress dialog and reports
 * items or errors back to the view. All subscriptions share one CompositeDisposable that ON_STOP
 * clears.
 */
package com.telmerio.vls.app.gartemex

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.extensions.addTo
import app.mvp.SchedulerProvider
import events2.PagedEventsAction as GetActivePageUseCase
import events2.EventDetailAction as GetEventDetailsUseCase
import java.util.UUID
import javax.inject.Inject

class GarteMexPresenter @Inject constructor(
        val view: GarteMexView,
        val useCases: GarteMexUseCases,
        private val schedulers: SchedulerProvider) : GarteMexPresenterContract, LifecycleEventObserver {

    /**
     * Holds every in-flight subscription; clear() in onStop disposes them but leaves the container
     * usable, so loads started after the next ON_START can still be added.
     */
    val disposables: io.reactivex.rxjava3.disposables.CompositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()

    override val dialogs get() = disposables

    override fun onStop() {
        disposables.clear()
    }

    /**
     * Index of the last page that loaded; -1 means none, so the first loadNextPage requests page
     * 0.
     */
    private var currentPage: Int = -1

    /**
     * Set once a page comes back short; it is never reset here, so later loadPage calls do
     * nothing.
     */
    private var endReached: Boolean = false

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                onStart()
            }
            Lifecycle.Event.ON_STOP -> {
                onStop()
            }
            else -> {
                // nothing to do here
            }
        }
    }

    override fun onStart() {
        loadNextPage()
    }

    override fun loadNextPage() {
        // The counter advances before the request; a failed load moves it back so the same page
        // is requested again, and the success handler sets it to the page that loaded.
        loadPage(++currentPage)
    }

    override fun loadEventDetails(eventId: UUID) {
        // trigger the details call
        useCases.getEventDetails
                .execute(GetEventDetailsUseCase.Input(eventId))
                .observeOn(schedulers.ioScheduler)
                .doOnSubscribe {
                    view.showProgressDialog()
                }
                .doOnTerminate {
                    view.hideProgressDialog()
                }
                .subscribe(
                        { view.showEventDetails(it) },
                        { view.showErrorDialog(it) }
                ).addTo(disposables)
    }

    private fun loadPage(page: Int) {
        if (!endReached) {
            // here we ask active page implicitly
            GetActivePageUseCase.Input(page = page)
                    .let {
                        useCases.getActivePage
                                .execute(it)
                                .observeOn(schedulers.ioScheduler)
                                .doOnSubscribe {
                                    view.showLoading()
                                }
                                .doOnTerminate {
                                    view.hideLoading()
                                }
                                .subscribe(
                                        { items ->
                                            // this mechanism is required in order to stop auto page progression
                                            if (items.size < it.size) {
                                                endReached = true
                                            }
                                            currentPage = page
                                            view.showEvents(items)
                                        },
                                        {
                                            // Example: after page 2 fails, currentPage becomes 1,
                                            // so the next loadNextPage requests page 2 again.
                                            currentPage = page - 1
                                            view.showLoadingError(it)
                                        }
                                ).addTo(disposables)
                    }
        }
    }
}
