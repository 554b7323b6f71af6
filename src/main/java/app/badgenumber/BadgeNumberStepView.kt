/*
 * View side of the badge number step; the presenter reads badgeNumber and reports a failed check
 * through showValidationError.
 */
package app.badgenumber

import app.mvp.PresenterOwner

interface BadgeNumberStepView : PresenterOwner<StepPresenter> {
    val badgeNumber: String
    fun showValidationError()
    /**
     * Lets the presenter check the entered number before reading getBadgeNumber.
     */
    fun isInputValid(): Boolean
}
