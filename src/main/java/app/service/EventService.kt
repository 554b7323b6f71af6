package app.service

import io.reactivex.rxjava3.core.Observable
import java.util.UUID
import app.gartemex.DisplayableEvent2
import app.gartemex.Page2

/**
 * Both calls default refresh to true. Neither takes an account id, so events are looked up by id
 * or by page alone.
 */
interface EventService {

    /**
     * Returns an event from its id.
     */
    fun get(eventId: UUID, refresh: Boolean = true): Observable<DisplayableEvent2>

    /**
     * Returns a [Page2] of active events.
     */
    fun getActives(page: Int, size: Int, refresh: Boolean = true): Observable<Page2<DisplayableEvent2>>
}
