/*
 * Presenter actions the fragment calls: advancing paging and loading event details.
 */
package com.telmerio.vls.app.gartemex

import app.mvp.ScreenPresenter
import java.util.UUID

interface GarteMexPresenterContract : ScreenPresenter {

    fun loadNextPage()

    fun loadEventDetails(eventId: UUID)
}
