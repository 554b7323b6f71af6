package com.telmerio.vls.app.trips.details

import app.mvp.ScreenPresenter

/**
 * Presenter contract of the trip detail screen: loading starts with onStart.
 */
interface TripPresenterContract : ScreenPresenter
