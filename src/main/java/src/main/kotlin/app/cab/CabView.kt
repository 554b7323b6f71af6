package app.cab

import app.mvp.ScreenPresenter

/**
 * Adds progress control on top of ScreenPresenter.
 */
interface CabView : ScreenPresenter {
    fun showProgress()
    fun hideProgress()
}
