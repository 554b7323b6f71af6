/*
 * Loads a single event by id from the event service and emits only its content, unwrapping the
 * response object that the service returns.
 */
package com.telmerio.cyclocity.vls.domain.gartemex.usecase.impl

import app.gartemex.Content2 as Content
import events2.EventDetailAction
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import app.service.EventService

class GetEventDetailsUseCaseImpl @Inject constructor(
    private val repository: EventService
) : EventDetailAction {

    override fun execute(input: EventDetailAction.Input): Observable<Content> =
        repository.get(input.eventId)
            .map { it.content }
}
