/*
 * Unit-tests GarteMexPresenter's paging with a view and use cases written in place. The use cases
 * record each page they are asked for, and the view records the size of each page it shows, along
 * with any errors and details. All schedulers are trampoline and the executor runs tasks inline,
 * so every Rx chain completes inside the presenter call. The assertions can therefore follow the
 * calls directly. The tests cover the sequence of page requests, recovery after a failed page, and
 * loading one event's details.
 */
package com.telmerio.vls.app.gartemex

import app.gartemex.Content2
import app.gartemex.DisplayableEvent2
import app.mvp.SchedulerProvider
import com.telmerio.cyclocity.vls.core.domain.model.gartemex.Nature
import com.telmerio.cyclocity.vls.core.domain.model.gartemex.Type
import events2.EventDetailAction
import events2.PagedEventsAction
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Locale
import java.util.UUID
import java.util.concurrent.Executor

/** Station events come page by page until a short page ends the list. */
class GarteMexPresenterTest {

    /**
     * The size of each page the view was given, in call order.
     */
    private val shown = mutableListOf<Int>()
    /**
     * The page index of each request, recorded before the page is answered.
     */
    private val requested = mutableListOf<Int>()
    private val errors = mutableListOf<Throwable>()
    private var details: Content2? = null
    /**
     * A var so that a test can swap in its own page source before calling the presenter; by
     * default every page holds 100 events.
     */
    private var pages: (Int) -> Observable<List<DisplayableEvent2>> = { Observable.just(events(100)) }

    /**
     * Each event gets a random id and an indexed title, so events are distinct both within and
     * across pages.
     */
    private fun events(count: Int) = List(count) {
        DisplayableEvent2(UUID.randomUUID(), Type.CLOSING, Nature.WORKS, null, null, false, emptyList(),
            Content2(Locale.FRENCH, "Works $it", "Station closed"))
    }

    private val view = object : GarteMexView {
        // Throws if read, so the test fails should the presenter ever reach itself through its
        // view.
        override val presenter: GarteMexPresenterContract get() = throw UnsupportedOperationException()
        override fun showLoading() {}
        override fun hideLoading() {}
        override fun showEvents(events: List<DisplayableEvent2>) { shown += events.size }
        override fun showLoadingError(error: Throwable) { errors += error }
        override fun showEventDetails(details: Content2) { this@GarteMexPresenterTest.details = details }
        override fun showErrorDialog(error: Throwable) { errors += error }
        override fun showProgressDialog() {}
        override fun hideProgressDialog() {}
    }

    private val presenter = GarteMexPresenter(view, object : GarteMexUseCases {
        override val getActivePage = object : PagedEventsAction {
            override fun execute(input: PagedEventsAction.Input): Observable<List<DisplayableEvent2>> {
                // Recording happens before pages is called, so when a test's page source runs for
                // the first request, requested already holds one entry.
                requested += input.page
                return pages(input.page)
            }
        }
        override val getEventDetails = object : EventDetailAction {
            override fun execute(input: EventDetailAction.Input) =
                Observable.just(Content2(Locale.FRENCH, "Event ${input.eventId}", "Details"))
        }
    }, object : SchedulerProvider {
        // Trampoline runs work on the calling thread, so subscribeOn and observeOn hops leave the
        // calls synchronous.
        override val mainScheduler: Scheduler = Schedulers.trampoline()
        override val ioScheduler: Scheduler = Schedulers.trampoline()
        override val net: Scheduler = Schedulers.trampoline()
        override val computationScheduler: Scheduler = Schedulers.trampoline()
        override val singleScheduler: Scheduler = Schedulers.trampoline()
        // Runs the task at once on the caller's thread, matching the schedulers above.
        override val backgroundExecutor: Executor = Executor { it.run() }
    })

    @Test
    fun pagesFollowOneAnotherUntilAShortPage() {
        // Pages 0 and 1 are full (100 events) and page 2 is short (3), which should end the list.
        pages = { page -> Observable.just(events(if (page < 2) 100 else 3)) }

        // Four calls produce only three requests, [0, 1, 2]: onStart loads page 0, the first two
        // loadNextPage calls load pages 1 and 2, and the last call asks for nothing after the
        // short page.
        presenter.onStart()
        presenter.loadNextPage()
        presenter.loadNextPage()
        presenter.loadNextPage()

        assertEquals(listOf(0, 1, 2), requested)
        assertEquals(listOf(100, 100, 3), shown)
    }

    @Test
    fun aFailedPageIsReportedAndTheNextCallGoesOn() {
        // requested.size is 1 only while the first request runs, so only the first request fails
        // and every later one returns 5 events.
        pages = { _ -> if (requested.size == 1) Observable.error(IllegalStateException("offline")) else Observable.just(events(5)) }

        presenter.onStart()
        presenter.loadNextPage()

        // single() also proves that exactly one error was reported, whether through
        // showLoadingError or showErrorDialog.
        assertEquals("offline", errors.single().message)
        // the failed request moved the counter back, so the next call asks for page 0 again
        assertEquals(listOf(0, 0), requested)
        // Only the second request reached the view; the failed one showed nothing.
        assertEquals(listOf(5), shown)
    }

    @Test
    fun detailsOfOneEvent() {
        val id = UUID.randomUUID()

        // The details use case echoes the id into the title, so the assertion ties the content
        // shown to the id that was asked for.
        presenter.loadEventDetails(id)

        assertEquals("Event $id", details!!.title)
    }
}
