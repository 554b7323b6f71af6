package app.badgenumber

import app.mvp.PresenterOwner

interface StepView2 : PresenterOwner<StepPresenter> {
    fun getBadgeNumber(): String
    fun clearInput()
    /**
     * Lets the presenter check the entered number before reading getBadgeNumber.
     */
    fun isBadgeNumberValid(): Boolean
}
