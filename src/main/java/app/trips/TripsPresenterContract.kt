/*
 * Trips screen presenter contract. It adds no members to the base screen presenter.
 */
package app.trips

import app.mvp.ScreenPresenter

interface TripsPresenterContract : ScreenPresenter
