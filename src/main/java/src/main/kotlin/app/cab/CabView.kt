package app.cab

import app.mvp.ScreenPresenter

/**
 * Adds the form's send (sendCAB) and locate-me actions on top of ScreenPresenter.
 */
interface CabView : ScreenPresenter {
    val view: CabScreen
    val useCases: CabDependencies
    fun sendCAB()
    fun locateMe()
}
