/*
 * Groups the seven use cases the station presenter runs, so they can be injected as one
 * dependency. loadStationUseCase's output also supplies the station used in bookmark, booking and
 * release inputs.
 */
package com.telmerio.vls.app.station

import app.dallelio.AccountProvider
import app.dallelio.BookingUseCase
import app.dallelio.BookmarkUseCase
import app.dallelio.ReleaseBike
import app.dallelio.DalleLio
import account4.AccountForm
import offer.OfferQuery

interface StationUseCases {
    val accountUseCase: AccountProvider
    val sessionUseCase: AccountForm
    val offerUseCase: OfferQuery
    val releaseBikeUseCase: ReleaseBike
    val bookBikeUseCase: BookingUseCase
    val loadStationUseCase: DalleLio
    val bookmarkUseCase: BookmarkUseCase
}
