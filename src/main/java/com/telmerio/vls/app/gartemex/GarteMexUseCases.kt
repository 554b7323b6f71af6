/*
 * Groups the paged events action and the event detail action the presenter calls.
 */
package com.telmerio.vls.app.gartemex

import events2.PagedEventsAction as GetActivePageUseCase
import events2.EventDetailAction as GetEventDetailsUseCase

interface GarteMexUseCases {

    val getEventDetails: GetEventDetailsUseCase

    val getActivePage: GetActivePageUseCase
}
