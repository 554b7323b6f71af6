/*
 * Declares the FAQ screen's contact actions on top of the screen presenter.
 */
package com.telmerio.vls.app.faqs

import app.mvp.ScreenPresenter

interface FaqsPresenterContract : ScreenPresenter {
    fun onMailClicked()

    fun onCallHandicapClicked()

    fun onCallClicked()

    fun onChatClicked()
}
