package app.badgenumber

import app.mvp.PresenterOwner

interface StepView2 : PresenterOwner<StepPresenter> {
    val badgeNumber: String
    fun showValidationError()
    /**
     * Lets the presenter check the entered number before reading getBadgeNumber.
     */
    fun isInputValid(): Boolean
}
