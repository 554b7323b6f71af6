package com.telmerio.vls.app.gartemex

import usecases.GetActivePageUseCase
import usecases.GetEventDetailsUseCase

/**
 * Groups the two use cases the station events presenter needs.
 */
interface GarteMexUseCases {

    val getEventDetails: GetEventDetailsUseCase

    val getActivePage: GetActivePageUseCase
}
