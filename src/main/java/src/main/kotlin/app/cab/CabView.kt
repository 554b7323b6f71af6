package app.cab

import app.mvp.ScreenPresenter

/**
 * Adds progress control on top of ScreenPresenter.
 */
interface CabView : ScreenPresenter {
    val view: CabScreen
    val useCases: CabDependencies
    fun showProgress()
    fun hideProgress()
}
