/*
 * Requests one page of active events from the event service, using the input's page and size, and
 * emits only the content list of that page.
 */
package com.telmerio.cyclocity.vls.domain.gartemex.usecase.impl

import app.gartemex.DisplayableEvent2 as DisplayableEvent
import events2.PagedEventsAction
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import app.service.EventService

class GetActivePageUseCaseImpl @Inject constructor(
    private val repository: EventService
) : PagedEventsAction {

    override fun execute(input: PagedEventsAction.Input): Observable<List<DisplayableEvent>> =
        repository.getActives(input.page, input.size)
            .map { it.content }
}
