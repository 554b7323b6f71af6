/*
 * Fetches content of a given type through a use case and renders the result on a contents view.
 * Each setContentType call starts a new subscription. It shows loading on subscribe and hides it
 * when the stream terminates, then displays the first item, an empty state or the error. All
 * subscriptions are kept in one CompositeDisposable, which is also exposed as dialogs.
 */
package com.telmerio.vls.app.dialogs.contents

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.content.Content as LocalizedContent
import app.contents.ContentsDialogPresenter
import app.contents.ContentsProvider
import app.contents.ContentsView
import app.extensions.addTo
import app.mvp.SchedulerProvider
import com.telmerio.cyclocity.vls.domain.model.contents.ContentType
import contents.ContentListUseCase
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

class ContentsPresenter @Inject constructor(
    val view: ContentsView,
    val useCases: ContentsProvider,
    private val schedulers: SchedulerProvider,
) : ContentsDialogPresenter, LifecycleEventObserver {

    private val disposables = CompositeDisposable()

    override val dialogs: CompositeDisposable get() = disposables

    private fun handleContents(list: List<LocalizedContent>) {
        // Only the first entry is shown; for example, a list of three displays just the first.
        if (list.isNotEmpty()) {
            view.showContent(list.first())
        } else {
            view.showNoContent()
        }
    }

    private fun showLoadingState() {
        view.showLoading()
    }

    private fun hideLoadingState() {
        view.hideLoading()
    }

    /**
     * Only start and stop events are acted on; all others are ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {}
        }
    }

    override fun setContentType(contentType: ContentType) {
        val input = ContentListUseCase.ContentListInput(contentType, false)
        useCases.getContents().execute(input)
            .observeOn(schedulers.ioScheduler)
            .doOnSubscribe { showLoadingState() }
            .doOnTerminate { hideLoadingState() }
            .subscribe(::handleContents) { e -> view.showError(e) }
            .addTo(dialogs)
    }

    override fun onStart() {
    }
}
