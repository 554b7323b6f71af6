package app.badgenumber

import app.mvp.ScreenPresenter

/**
 * Presenter contract for the badge number step, exposing its state.
 */
interface StepPresenter : ScreenPresenter {

    val badgeNumberState: io.reactivex.rxjava3.core.Completable

}
