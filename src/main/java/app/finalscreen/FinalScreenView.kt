package app.finalscreen

import app.mvp.PresenterOwner

/**
 * Receives the three final-screen messages as already resolved text.
 */
interface FinalScreenView : PresenterOwner<FinalScreenPresenter> {
    fun showFirstMessage(text: String)
    fun showThirdMessage(text: String)
    fun showSecondMessage(text: String)
}
