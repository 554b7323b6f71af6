package app.park.di

import app.mvp.ScreenPresenter

/**
 * Presenter contract of the park screen, implemented by [com.telmerio.vls.app.park.ParkPresenter]
 */
interface ParkDialogView : ScreenPresenter {

    /**
     * Indicate whether the dialog is showing or not
     */
    val isDialogShowing: Boolean

    /**
     * Show the dialog about the progress of opening the vélopark
     */
    fun showOpenProgress()

    /**
     * Show the dialog about the vélopark open
     */
    fun showParkOpenedState()

    /**
     * Dismiss the vélopark dialog
     */
    fun dismissDialog()

    /**
     * Hide the dialog
     */
    fun hideDialog()
}
