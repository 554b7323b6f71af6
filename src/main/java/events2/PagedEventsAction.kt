/*
 * Use case contract loading one page of DisplayableEvent2 items, where page size defaults to 100.
 */
package events2

import app.gartemex.DisplayableEvent2
import io.reactivex.rxjava3.core.Observable
import usecase.UseCase

interface PagedEventsAction :
    UseCase<PagedEventsAction.Input, Observable<List<DisplayableEvent2>>> {

    data class Input(
        val page: Int,
        val size: Int = 100
    )

}
