/*
 * Presenter actions for the trip-end dialog: feedback submission, defect reporting and reward
 * configuration loading.
 */
package tripend

import app.mvp.ScreenPresenter

interface TripEndActions : ScreenPresenter {

  fun submitFeedback(isSuccess: Boolean, defectCode: String?)

  fun reportDefect()

  fun loadRewardConfigurations()
}
