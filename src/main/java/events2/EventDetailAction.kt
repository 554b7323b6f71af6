/*
 * Use case contract turning an event UUID into an observable stream of Content2.
 */
package events2

import app.gartemex.Content2
import io.reactivex.rxjava3.core.Observable
import java.util.UUID
import usecase.UseCase

interface EventDetailAction : UseCase<EventDetailAction.Input, Observable<Content2>> {

    data class Input(
        val eventId: UUID
    )

}
