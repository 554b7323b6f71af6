package app.badgenumber

import app.mvp.ScreenPresenter

/**
 * Presenter contract for the badge number step, exposing its state.
 */
interface StepPresenter : ScreenPresenter {

    val badgeNumberState: fo.a_2

}
