/*
 * Presenter actions behind the final screen's three contact options.
 */
package app.finalscreen

import app.mvp.ScreenPresenter

interface FinalScreenPresenter : ScreenPresenter {
    fun startChat()
    fun writeEmail()
    fun dialNumber()
}
