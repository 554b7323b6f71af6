package app.cab

import app.mvp.ScreenPresenter

/**
 * Adds the form's send (showProgress) and locate-me actions on top of ScreenPresenter.
 */
interface CabView : ScreenPresenter {
    val view: CabScreen
    val useCases: CabDependencies
    fun showProgress()
    fun locateMe()
}
